/*
 * Lists every movie download from the local store and turns each entity into a list item. Its type
 * field picks either a series row or a movie row, so one list holds both kinds.
 */
package app.domain.download

import app.data.local.dao.DownloadStore
import app.data.local.dao.DownloadStoreImpl
import app.movies.item.mapToMovieDownloadItem
import app.movies.item.mapToSeriesDownloadItem
import app.result.Result
import app.ui.base.UseCase
import app.ui.base.item.ListItem
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class GetMoviesDownloadAllUseCase(private val repository: DownloadStore) : UseCase<Unit, List<ListItem>>() {

    override suspend fun execute(parameters: Unit): Result<List<ListItem>> {

        val result = suspendCoroutineUninterceptedOrReturn<Result<out List<MoviesDownloadEntity>>> { (repository as DownloadStoreImpl).listMovieDownloads(it) }
        if (result.success) {
            return Result.Success(result.data?.map {
                // Only the exact lowercase string "series" selects the series mapper. Any other
                // value becomes a movie item.
                if(it.type == "series")
                    mapToSeriesDownloadItem(it)
                else
                    mapToMovieDownloadItem(it)
            }?.toList())

        } else {
            return Result.Error(result.errorMessage)
        }
    }

}
