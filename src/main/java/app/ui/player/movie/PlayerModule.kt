/*
 * Registers PlayerViewModel, built with one MoviesUseCase from the graph.
 */
package app.ui.player.movie

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The player screen's view model.
 */
object PlayerModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { PlayerViewModel(get()) }
    }
}
