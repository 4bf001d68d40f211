/*
 * Hands the movie entity and the coroutine's continuation to DownloadStoreImpl's insert, passing
 * its Result through unchanged. The cast requires that exact implementation and throws
 * ClassCastException otherwise.
 */
package app.domain.download

import app.data.local.dao.DownloadStore
import app.data.local.dao.DownloadStoreImpl
import app.result.Result
import app.ui.base.UseCase
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stores a downloaded movie; its id is the result.
 */
class InsertMovieDownloadUseCase(val store: DownloadStore) : UseCase<MoviesDownloadEntity, Long>() {

    override suspend fun execute(parameters: MoviesDownloadEntity): Result<Long> =
        suspendCoroutineUninterceptedOrReturn { (store as DownloadStoreImpl).insertMovieDownload(parameters, it) }
}
