/*
 * Loads an episode page from the movies repository and converts a successful payload to a
 * MoviesTabItem. On failure it returns Result.Error with the repository's message.
 */
package app.domain.movies.download

import app.extension.toMoviesTabItem
import app.movies.item.MoviesTabItem
import app.remote.repository.MoviesRepository
import app.tv.client.data.di.request.EpisodePageRequest
import app.result.Result
import app.ui.base.UseCase

class GetEpisodePageUseCase(private val repository: MoviesRepository) :
    UseCase<EpisodePageRequest, MoviesTabItem?>() {
    override suspend fun execute(request: EpisodePageRequest): Result<MoviesTabItem?> {
        val result = repository.getEpisodePage(request)
        return if (result.success) {
            val data = result.data
            // A null payload gives Success(null), not an error.
            Result.Success(data?.toMoviesTabItem())
        } else {
            Result.Error(result.errorMessage)
        }
    }
}
