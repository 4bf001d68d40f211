/*
 * Fetches every movie section from the home repository with no input (Unit) and converts a
 * successful payload to MoviesSectionItem values. On failure it returns Result.Error with the
 * repository's message.
 */
package app.domain.movies.download

import app.extension.toMoviesSectionItems
import app.model.home.item.MoviesSectionItem
import app.remote.repository.HomeRepository
import app.result.Result
import app.ui.base.UseCase

class GetMoviesAllUseCase(private val repository: HomeRepository) :
    UseCase<Unit, List<MoviesSectionItem>?>() {
    override suspend fun execute(request: Unit): Result<List<MoviesSectionItem>?> {
        val result = repository.getMoviesAll()
        return if (result.success) {
            val data = result.data
            // A null payload gives Success(null) rather than an empty list.
            Result.Success(data?.toMoviesSectionItems())
        } else {
            Result.Error(result.errorMessage)
        }
    }
}
