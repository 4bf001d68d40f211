/*
 * Deletes a series' movie record and one of its episode records together, for the case where the
 * last downloaded episode goes. It reaches each store through the downloadStore of the two
 * injected single-delete use cases rather than through their execute. It then folds both results
 * into one.
 */
package app.domain.download

import app.data.local.dao.DownloadStoreImpl
import app.result.Result
import app.ui.base.UseCase
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DeleteMoviesWithEpisodeDownloadUseCase(private val deleteMoviesDownloadUseCase: DeleteMovieDownloadUseCase, private val deleteEpisodeDownloadUseCase: DeleteEpisodeDownloadUseCase): UseCase<Pair<MoviesDownloadEntity, EpisodeDownloadEntity>, Boolean>() {

    override suspend fun execute(params: Pair<MoviesDownloadEntity, EpisodeDownloadEntity>): Result<Boolean> {

        // Both deletions start at once in GlobalScope and are awaited in turn below, so a failed
        // result from one does not stop the other.
        val movieExecute = GlobalScope.async {
            // Each delete receives its async coroutine's own continuation, so the store can
            // suspend the two deletes independently of each other.
            suspendCoroutineUninterceptedOrReturn<Result<Boolean>> { (deleteMoviesDownloadUseCase.downloadStore as DownloadStoreImpl).deleteMovieDownload(params.first, it) }
        }
        val episodeExecute = GlobalScope.async {
            suspendCoroutineUninterceptedOrReturn<Result<Boolean>> { (deleteEpisodeDownloadUseCase.downloadStore as DownloadStoreImpl).deleteEpisodeDownload(params.second, it) }
        }
        // GlobalScope jobs are not children of the caller, so cancelling the caller while it waits
        // here leaves both deletions running.
        val result1 = movieExecute.await()
        val result2 = episodeExecute.await()
        // Success needs both deletions to succeed; otherwise the two error messages are joined
        // with a newline and space.
        return if (result1.success && result2.success) {
            Result.Success(true)
        } else {
            Result.Error(result1.errorMessage + "\n "+ result2.errorMessage)
        }
    }

}
