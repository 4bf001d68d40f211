/*
 * Hands the coroutine's continuation straight to DownloadStoreImpl, which either returns the count
 * at once or suspends and resumes later. The cast throws ClassCastException if any other
 * DownloadStore is injected.
 */
package app.domain.download

import app.data.local.dao.DownloadStore
import app.data.local.dao.DownloadStoreImpl
import app.result.Result
import app.ui.base.UseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Removes every stored episode download record; the number removed is the result.
 */
class DeleteEpisodeDownloadAllUseCase(val downloadStore: DownloadStore) : UseCase<Unit, Long>() {

    override suspend fun execute(parameters: Unit): Result<Long> =
        suspendCoroutineUninterceptedOrReturn { (downloadStore as DownloadStoreImpl).deleteAllEpisodeDownloads(it) }
}
