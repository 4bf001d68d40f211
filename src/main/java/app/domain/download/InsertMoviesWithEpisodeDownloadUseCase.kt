/*
 * Saves a movie download record and its episode download record in one use-case call, running the
 * two inserts at the same time and returning a single combined Result. Each insert goes straight
 * to the DownloadStoreImpl held by the matching single-insert use case.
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

class InsertMoviesWithEpisodeDownloadUseCase(
    private val insertMoviesDownloadUseCase: InsertMovieDownloadUseCase,
    private val insertEpisodeDownloadUseCase: InsertEpisodeDownloadUseCase
) : UseCase<Pair<MoviesDownloadEntity, EpisodeDownloadEntity>, Long>() {

    override suspend fun execute(parameters: Pair<MoviesDownloadEntity, EpisodeDownloadEntity>): Result<Long> {
        val result0 = GlobalScope.async {
            // The store's insert method takes the continuation itself, so this bridge lets it
            // either suspend or return its Result at once. The store must be a DownloadStoreImpl,
            // or the cast throws.
            suspendCoroutineUninterceptedOrReturn<Result<Long>> {
                (insertMoviesDownloadUseCase.store as DownloadStoreImpl).insertMovieDownload(parameters.first, it)
            }
        }
        val result1 = GlobalScope.async {
            suspendCoroutineUninterceptedOrReturn<Result<Long>> {
                (insertEpisodeDownloadUseCase.store as DownloadStoreImpl).insertEpisodeDownload(parameters.second, it)
            }
        }
        // Both jobs start before either await, so the two inserts overlap.
        val results0 = result0.await()
        val results1 = result1.await()

        // Success needs both inserts to succeed and carries only the movie insert's value.
        // Otherwise both error messages are joined with a space.
        return if (results0.success && results1.success) {
            Result.Success(results0.data)
        } else Result.Error("${results0.errorMessage} ${results1.errorMessage}")
    }
}
