/*
 * Fetches all series from the home repository and maps them to section items. On failure it passes
 * on the repository's error message.
 */
package app.domain.movies.download

import app.extension.toMoviesSectionItems
import app.model.home.item.MoviesSectionItem
import app.remote.repository.HomeRepository
import app.result.Result
import app.ui.base.UseCase

class GetSeriesAllUseCase(private val repository: HomeRepository) : UseCase<Unit, List<MoviesSectionItem>?>() {
  override suspend fun execute(param: Unit): Result<List<MoviesSectionItem>?> {
    val res = repository.getSeriesAll()
    return if (res.success) {
      // A successful response with no data gives Success(null).
      Result.Success(res.data?.toMoviesSectionItems)
    } else
      Result.Error(res.errorMessage)

  }
}
