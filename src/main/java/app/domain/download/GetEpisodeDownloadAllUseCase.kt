/*
 * Loads all episode downloads stored for one movie id and maps each entity to an
 * EpisodeDownloadItem, converting the store's Result into a use-case Result.
 */
package app.domain.download

import app.data.local.dao.DownloadStore
import app.data.local.dao.DownloadStoreImpl
import app.download.item.EpisodeDownloadItem
import app.movies.item.mapToEpisodeDownloadItem
import app.result.Result
import app.ui.base.UseCase
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class GetEpisodeDownloadAllUseCase(private val repository: DownloadStore) : UseCase<Long, List<EpisodeDownloadItem>>() {

    override suspend fun execute(parameters: Long): Result<List<EpisodeDownloadItem>> {

        // The store method receives the continuation directly, so it can resume later or return
        // its Result at once. The repository must be a DownloadStoreImpl, or the cast throws
        // ClassCastException.
        val result = suspendCoroutineUninterceptedOrReturn<Result<out List<EpisodeDownloadEntity>>> { (repository as DownloadStoreImpl).listEpisodeDownloadsByMovieId(parameters, it) }
        if (result.success) {
            return Result.Success(result.data?.map { mapToEpisodeDownloadItem(it) }?.toList())
        } else {
            return Result.Error(result.errorMessage)
        }
    }

}
