/*
 * Builds the Home tab's view models and the use cases and bindings they take. Each get() resolves
 * a constructor argument by type from the graph, so HomeViewModel needs three matching definitions
 * and HomeTabsViewModel two. The use cases, bindings and adapter are factories and are built anew
 * at each injection, while the view models live as long as their owner's ViewModelStore.
 */
package app.ui.home

import app.di.definitions.GetSeriesAllUseCaseDefinition
import app.di.definitions.HomeAllBinding
import app.di.definitions.mylist.MyListBinding
import app.domain.movies.download.GetMoviesAllUseCase
import app.domain.movies.download.GetMoviesPageUseCase
import app.domain.movies.download.GetSeriesAllUseCase
import app.home.movies.HomeSharedViewModel
import app.home.movies.HomeTabsViewModel
import app.home.movies.MoviesPageViewModel
import app.ui.list.adapter.MixedItemAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The Home tab and the movies / TV programs pages: their view models, use cases and adapter.
 */
object HomeModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { HomeViewModel(get(), get(), get()) }
        module.viewModel { HomeTabsViewModel(get(), get()) }
        // HomeSharedViewModel takes no dependencies from the graph.
        module.viewModel { HomeSharedViewModel() }
        module.viewModel { MoviesPageViewModel(get()) }
        module.factory { HomeAllBinding(get()) }
        module.factory { MyListBinding(get()) }
        module.factory { GetMoviesPageUseCase(get()) }
        module.factory { GetMoviesAllUseCase(get()) }
        // Builds through GetSeriesAllUseCaseDefinition, passing the Koin scope (this) and the
        // definition parameters (it); the cast throws at resolution if that returns another type.
        module.factory { GetSeriesAllUseCaseDefinition.INSTANCE.invoke(this, it) as GetSeriesAllUseCase }
        // A factory, so each injecting screen gets its own adapter.
        module.factory { MixedItemAdapter() }
    }
}
