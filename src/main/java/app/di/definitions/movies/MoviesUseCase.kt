/*
 * Passes the PlayRequest straight to the repository and returns its Result unchanged; the request
 * alone decides which play info comes back.
 */
package app.di.definitions.movies

import app.movie.playback.dao.MoviesPlayDao
import app.remote.repository.MoviesRepository
import app.result.Result
import app.tv.client.data.di.request.PlayRequest
import app.ui.base.UseCase

/**
 * The play info of a movie, an episode or the episode after one (movie/get_play).
 */
class MoviesUseCase(private val repository: MoviesRepository) : UseCase<PlayRequest, MoviesPlayDao>() {
    override suspend fun execute(parameters: PlayRequest): Result<MoviesPlayDao> = repository.getMoviesPlay(parameters)
}
