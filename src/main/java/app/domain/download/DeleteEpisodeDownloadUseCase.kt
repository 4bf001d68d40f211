/*
 * Hands the entity and the coroutine's continuation straight to DownloadStoreImpl's suspending
 * delete, so its Result passes through unchanged. The cast requires that implementation and throws
 * ClassCastException for any other injected DownloadStore.
 */
package app.domain.download

import app.data.local.dao.DownloadStore
import app.data.local.dao.DownloadStoreImpl
import app.result.Result
import app.ui.base.UseCase
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Removes a stored episode download; false when there was none.
 */
class DeleteEpisodeDownloadUseCase(val downloadStore: DownloadStore) : UseCase<EpisodeDownloadEntity, Boolean>() {

    override suspend fun execute(parameters: EpisodeDownloadEntity): Result<Boolean> =
        suspendCoroutineUninterceptedOrReturn { (downloadStore as DownloadStoreImpl).deleteEpisodeDownload(parameters, it) }
}
