/*
 * Registers the app's use cases in a Koin module as factories. Because the object is a (Module) ->
 * Unit, it is applied to a module that Koin then loads. Most entries hand the lookup scope and its
 * parameters to a definition singleton and cast the result to the declared type. The two
 * login-package entries instead construct the use case directly with get().
 */
package app.di.definitions

import app.di.definitions.profile.ProfileUseCase
import app.domain.login.CheckDataLoginUseCase
import app.domain.login.GetEpisodeDownloadCount
import app.domain.login.GetMovieDownloadCount
import app.domain.login.LoginUseCase
import app.domain.login.SaveEpisodeDownload
import app.domain.movies.download.GetMoviesByIdUseCase
import app.di.definitions.movies.MoviesActionUseCase
import app.di.definitions.movies.MoviesUseCase
import app.domain.download.DeleteMovieDownloadUseCase
import app.domain.download.GetMoviesDownloadAllUseCase
import app.domain.download.GetMoviesDownloadByIdWithEpisodeUseCase
import app.domain.download.InsertEpisodeDownloadUseCase
import app.domain.download.InsertMovieDownloadUseCase
import app.domain.download.InsertMoviesWithEpisodeDownloadUseCase
import org.koin.core.module.Module

/**
 * Declares the use cases built by the definitions of this package, each anew on every lookup.
 */
object DefinitionsModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The cast fixes the type that Koin keys this factory by. A definition that returns
        // another type throws ClassCastException when the use case is first requested, not when
        // the module loads.
        module.factory { GetEpisodeDownloadCountDefinition.INSTANCE.invoke(this, it) as GetEpisodeDownloadCount }
        module.factory { GetMovieDownloadCountDefinition.INSTANCE.invoke(this, it) as GetMovieDownloadCount }
        module.factory { DeleteMovieDownloadUseCaseDefinition.INSTANCE.invoke(this, it) as DeleteMovieDownloadUseCase }
        module.factory { InsertEpisodeDownloadUseCaseDefinition.INSTANCE.invoke(this, it) as InsertEpisodeDownloadUseCase }
        module.factory { InsertMovieDownloadUseCaseDefinition.INSTANCE.invoke(this, it) as InsertMovieDownloadUseCase }
        module.factory { InsertMoviesWithEpisodeDownloadUseCaseDefinition.INSTANCE.invoke(this, it) as InsertMoviesWithEpisodeDownloadUseCase }
        module.factory { GetMoviesDownloadAllUseCaseDefinition.INSTANCE.invoke(this, it) as GetMoviesDownloadAllUseCase }
        module.factory { GetMoviesDownloadByIdWithEpisodeUseCaseDefinition.INSTANCE.invoke(this, it) as GetMoviesDownloadByIdWithEpisodeUseCase }
        module.factory { CheckDataLoginUseCaseDefinition.INSTANCE.invoke(this, it) as CheckDataLoginUseCase }
        module.factory { ProfileUseCaseDefinition.INSTANCE.invoke(this, it) as ProfileUseCase }
        // get() resolves the constructor's repository from the same Koin graph, so that type must
        // be declared in a loaded module before this factory runs.
        module.factory { LoginUseCase(get()) }
        module.factory { SaveEpisodeDownload(get()) }
        module.factory { GetMoviesByIdUseCaseDefinition.INSTANCE.invoke(this, it) as GetMoviesByIdUseCase }
        module.factory { MoviesActionUseCaseDefinition.INSTANCE.invoke(this, it) as MoviesActionUseCase }
        module.factory { MoviesUseCaseDefinition.INSTANCE.invoke(this, it) as MoviesUseCase }
    }
}
