/*
 * Calls DownloadStoreImpl's bulk movie delete with the coroutine's own continuation, so this call
 * suspends exactly when that one does. Any other injected DownloadStore makes the cast fail.
 */
package app.domain.download

import app.data.local.dao.DownloadStore
import app.data.local.dao.DownloadStoreImpl
import app.result.Result
import app.ui.base.UseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Removes every stored movie and series download record; the number removed is the result.
 */
class DeleteMoviesDownloadAllUseCase(val downloadStore: DownloadStore) : UseCase<Unit, Long>() {

    override suspend fun execute(parameters: Unit): Result<Long> =
        suspendCoroutineUninterceptedOrReturn { (downloadStore as DownloadStoreImpl).deleteAllMovieDownloads(it) }
}
