/*
 * Adds SplashViewModel to the Koin module it is handed, with its one dependency resolved by type.
 */
package app.splash

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The splash screen's view model.
 */
object SplashModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { SplashViewModel(get()) }
    }
}
