/*
 * Passes the entity and the raw continuation to DownloadStoreImpl's delete, returning its Result
 * at once or suspending until the delete resumes. Injecting any other DownloadStore makes the cast
 * throw ClassCastException.
 */
package app.domain.download

import app.data.local.dao.DownloadStore
import app.data.local.dao.DownloadStoreImpl
import app.result.Result
import app.ui.base.UseCase
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Removes a stored movie download; false when there was none.
 */
class DeleteMovieDownloadUseCase(val downloadStore: DownloadStore) : UseCase<MoviesDownloadEntity, Boolean>() {

    override suspend fun execute(parameters: MoviesDownloadEntity): Result<Boolean> =
        suspendCoroutineUninterceptedOrReturn { (downloadStore as DownloadStoreImpl).deleteMovieDownload(parameters, it) }
}
