package app.ui.base

import app.domain.download.DeleteEpisodeDownloadUseCase
import app.domain.download.GetEpisodeDownloadAllUseCase
import app.domain.download.GetMoviesDownloadByIdUseCase
import app.domain.movies.download.SetDownloadUseCase
import app.download.handler.DownloadController
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Koin definitions of the downloads: the controller that stores, deletes and reports downloads
 * for DownloadService, and the download use cases that no app.di.definitions class declares
 * (DownloadStore comes from AppModule).
 */
object MoviesDownloadAllSource : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            factory { DownloadController(androidContext(), get(), get(), get(), get(), get()) }
            factory { DeleteEpisodeDownloadUseCase(get()) }
            factory { SetDownloadUseCase(get()) }
            factory { GetEpisodeDownloadAllUseCase(get()) }
            factory { GetMoviesDownloadByIdUseCase(get()) }
        }
    }
}
