/*
 * Registers the live TV use cases as factories, each given one dependency from the graph.
 */
package app.ui.livetv

import app.domain.ad.GetAdLiveTvUseCase
import app.domain.ad.SetLogAdLiveTvUseCase
import app.domain.livetv.GetLiveTvUseCase
import org.koin.core.module.Module

/** The use cases that LiveTvViewModel is built from (see ViewModelDefinition). */
object LiveTvUseCaseModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // A new instance at each injection, with no state shared between callers.
        module.factory { GetLiveTvUseCase(get()) }
        module.factory { GetAdLiveTvUseCase(get()) }
        module.factory { SetLogAdLiveTvUseCase(get()) }
    }
}
