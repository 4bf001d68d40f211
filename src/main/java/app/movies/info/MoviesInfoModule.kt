/*
 * Adds the detail screen's definitions to the Koin module the caller passes in. The view models
 * use Koin's viewModel definition, while the adapters and use cases are factories, so every
 * request builds a new instance. Each get() is resolved from the rest of the graph by the type of
 * the parameter it fills.
 */
package app.movies.info

import app.domain.movies.download.GetDownloadUseCase
import app.domain.movies.download.GetEpisodePageUseCase
import app.domain.movies.download.GetEpisodePageWithDownloadUseCase
import app.domain.movies.download.GetMoviesByIdWithDownloadUseCase
import app.domain.movies.download.RefreshEpisodeWithDownloadUseCase
import app.domain.movies.download.RefreshMoviesWithDownloadUseCase
import app.ui.list.adapter.MoviesAdapter
import app.ui.list.adapter.SeriesAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The detail screen: its view models, the tab pages' adapters and the use cases they run.
 */
object MoviesInfoModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // The seven get() calls fill the seven constructor parameters, each matched by its
            // declared type.
            viewModel { MoviesInfoViewModel(get(), get(), get(), get(), get(), get(), get()) }
            viewModel { MoviesTabsViewModel() }
            viewModel { MoviesViewModel() }
            factory { MoviesAdapter() }
            factory { SeriesAdapter() }
            factory { GetMoviesByIdWithDownloadUseCase(get(), get(), get()) }
            factory { GetEpisodePageUseCase(get()) }
            factory { GetEpisodePageWithDownloadUseCase(get(), get()) }
            factory { RefreshMoviesWithDownloadUseCase(get(), get()) }
            factory { RefreshEpisodeWithDownloadUseCase(get()) }
            factory { GetDownloadUseCase(get()) }
        }
    }
}
