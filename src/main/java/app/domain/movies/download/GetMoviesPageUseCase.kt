/*
 * Asks the home repository for a movie page for the given genres request and maps the response to
 * a MoviesSectionItem. On failure it passes on the repository's error message.
 */
package app.domain.movies.download

import app.tv.client.data.di.request.HomeGenresRequest
import app.extension.toMoviesSectionItem
import app.model.home.item.MoviesSectionItem
import app.remote.repository.HomeRepository
import app.result.Result
import app.ui.base.UseCase

class GetMoviesPageUseCase(val repository: HomeRepository) : UseCase<HomeGenresRequest, MoviesSectionItem?>() {
  override suspend fun execute(param: HomeGenresRequest): Result<MoviesSectionItem?> {
    val res = repository.getMoviesPage(param)
    return if (res.success) {
      // A successful response with no data gives Success(null), not an error.
      Result.Success(res.data?.toMoviesSectionItem)
    } else {
      Result.Error(res.errorMessage)
    }
  }
}
