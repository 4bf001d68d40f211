/*
 * Stores a downloaded episode record by handing the entity and the raw continuation to
 * DownloadStoreImpl. Its Result, whether immediate or resumed later, is returned unchanged. The
 * cast throws ClassCastException for any other injected DownloadStore.
 */
package app.domain.download

import app.data.local.dao.DownloadStore
import app.data.local.dao.DownloadStoreImpl
import app.result.Result
import app.ui.base.UseCase
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stores a downloaded episode; its id is the result.
 */
class InsertEpisodeDownloadUseCase(val store: DownloadStore) : UseCase<EpisodeDownloadEntity, Long>() {

    override suspend fun execute(parameters: EpisodeDownloadEntity): Result<Long> =
        suspendCoroutineUninterceptedOrReturn { (store as DownloadStoreImpl).insertEpisodeDownload(parameters, it) }
}
