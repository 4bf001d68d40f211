/*
 * Fetches one episode download by id from the local download store and maps it to an
 * EpisodeDownloadItem. On failure it passes on the store's error message.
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

class GetEpisodeDownloadByIdUseCase(private val repository: DownloadStore) : UseCase<Long, EpisodeDownloadItem>() {

    override suspend fun execute(parameters: Long): Result<EpisodeDownloadItem> {

        val result = suspendCoroutineUninterceptedOrReturn<Result<EpisodeDownloadEntity>> { (repository as DownloadStoreImpl).getEpisodeDownload(parameters, it) }
        if (result.success) {
            // If the store succeeds with null data, no mapping happens and the Success carries
            // null.
            return Result.Success(result.data?.let { mapToEpisodeDownloadItem(it) })
        } else {
            return Result.Error(result.errorMessage)
        }
    }

}
