/*
 * Each factory definition gives every injection a new object, and the viewModel definitions keep
 * one instance per owning screen's ViewModelStore. Every get() resolves a constructor argument by
 * type from the Koin graph, which may come from other modules such as AppModule. So the six get()
 * calls of DownloadController, and the use cases' dependencies, must each have exactly one
 * matching definition somewhere in the graph, or resolution fails when the object is first
 * requested.
 */
package app.ui.base

import app.domain.download.DeleteEpisodeDownloadUseCase
import app.domain.download.DeleteMoviesWithEpisodeDownloadUseCase
import app.domain.download.GetEpisodeDownloadAllUseCase
import app.domain.download.GetMoviesDownloadAllWithEpisodeUseCase
import app.domain.download.GetMoviesDownloadByIdUseCase
import app.domain.movies.download.SetDownloadUseCase
import app.download.episode.EpisodeDownloadViewModel
import app.download.handler.DownloadController
import com.belmero.whiteflix.ui.player.local.PlayerLocalViewModel
import movies.download.DownloadViewModel
import movies.download.MoviesViewModel
import movies.download.adapter.MoviesDownloadAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin definitions of the downloads: the controller that stores, deletes and reports downloads
 * for DownloadService, the download use cases that no app.di.definitions class declares
 * (DownloadStore comes from AppModule), and the Downloads screens and the local player.
 */
object MoviesDownloadAllSource : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            // androidContext() supplies the application context; the five get() calls resolve the
            // remaining constructor arguments by type.
            factory { DownloadController(androidContext(), get(), get(), get(), get(), get()) }
            factory { DeleteEpisodeDownloadUseCase(get()) }
            factory { SetDownloadUseCase(get()) }
            factory { GetEpisodeDownloadAllUseCase(get()) }
            factory { GetMoviesDownloadByIdUseCase(get()) }
            // Resolves two dependencies; DeleteMoviesWithEpisodeDownloadUseCase below does the
            // same.
            factory { GetMoviesDownloadAllWithEpisodeUseCase(get(), get()) }
            factory { DeleteMoviesWithEpisodeDownloadUseCase(get(), get()) }
            // A factory, so every screen that injects the adapter gets its own instance and list.
            factory { MoviesDownloadAdapter() }
            viewModel { MoviesViewModel(get(), get()) }
            // DownloadViewModel and PlayerLocalViewModel take no dependencies from the graph.
            viewModel { DownloadViewModel() }
            viewModel { EpisodeDownloadViewModel(get(), get(), get()) }
            viewModel { PlayerLocalViewModel() }
        }
    }
}
