/*
 * Fetches one download record by id from the local store and turns it into a list item, choosing
 * the series or movie mapping from the record's type field.
 */
package app.domain.download

import app.data.local.dao.DownloadStore
import app.result.Result
import app.ui.base.UseCase
import app.data.local.dao.DownloadStoreImpl
import app.movies.item.mapToMovieDownloadItem
import app.movies.item.mapToSeriesDownloadItem
import app.ui.base.item.ListItem
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class GetMoviesDownloadByIdUseCase(
        private val repository: DownloadStore
) : UseCase<Long, ListItem>() {

    override suspend fun execute(params: Long): Result<ListItem> {
        // This coroutine's continuation is handed to getMovieDownload, so execute resumes with
        // whatever result that call delivers. The injected store must be a DownloadStoreImpl, or
        // the cast throws.
        val result = suspendCoroutineUninterceptedOrReturn<Result<MoviesDownloadEntity>> { (repository as DownloadStoreImpl).getMovieDownload(params, it) }
        return if (result.success) {
            val data = result.data
            Result.Success(if (data != null) {
                // Only the exact string "series" picks the series mapping; any other type, such as
                // "movie" or "Series", maps as a movie.
                if (data.type == "series") {
                    mapToSeriesDownloadItem(data)
                } else {
                    mapToMovieDownloadItem(data)
                }
            } else {
                // A missing record still counts as success, with null data.
                null
            })
        } else {
            Result.Error(result.errorMessage)
        }
    }

}
