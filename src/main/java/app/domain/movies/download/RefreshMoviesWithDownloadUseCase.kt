/*
 * Refreshes a movie cover item's download state by fetching its movie download record and its
 * episode downloads at the same time, both keyed by the movie id. When both lookups succeed,
 * applyEpisodeDownload takes the state from the movie record or, for a series, from the episode
 * matching the item's epID. It writes that state onto the same item and returns it. If either
 * lookup fails, the two error messages are joined.
 */
package app.domain.movies.download

import app.domain.download.GetEpisodeDownloadAllUseCase
import app.domain.download.GetMoviesDownloadByIdUseCase
import app.download.item.EpisodeDownloadItem
import app.download.item.MoviesDownloadItem
import app.download.item.SeriesDownloadItem
import app.movies.item.MoviesInfoCoverItem
import app.result.Result
import app.ui.base.UseCase
import app.ui.base.item.ListItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class RefreshMoviesWithDownloadUseCase(
    val getMoviesDownloadByIdUseCase: GetMoviesDownloadByIdUseCase,
    val getEpisodeDownloadAllUseCase: GetEpisodeDownloadAllUseCase
) : UseCase<MoviesInfoCoverItem, MoviesInfoCoverItem>() {

    override suspend fun execute(movie: MoviesInfoCoverItem): Result<MoviesInfoCoverItem> {

        // Both lookups start before either is awaited, so they run concurrently in GlobalScope.
        val moviesResponse = GlobalScope.async {
            getMoviesDownloadByIdUseCase.execute(movie.movieID.toLong())
        }
        val episodeResponse = GlobalScope.async {
            getEpisodeDownloadAllUseCase.execute(movie.movieID.toLong())
        }

        val mResponse = moviesResponse.await()
        val eResponse = episodeResponse.await()

        return if (mResponse.success && eResponse.success) {
            applyEpisodeDownload(
                movie,
                mResponse.data,
                eResponse.data as List<EpisodeDownloadItem>
            )
            Result.Success(movie)
        } else {
            // Both messages are joined with a space even when only one lookup failed.
            Result.Error(mResponse.errorMessage + " " + eResponse.errorMessage)
        }
    }

    // Sets the movie's download state from the movie download or, for series, from the matching episode download
    private fun applyEpisodeDownload(
        movie: MoviesInfoCoverItem,
        moviesDownloadItem: ListItem?,
        dataDownload: List<EpisodeDownloadItem>?
    ): MoviesInfoCoverItem {

        val downloadStatus: Int = when (moviesDownloadItem) {

            is MoviesDownloadItem -> {
                // A record for a different id leaves the item unchanged.
                if (movie.movieID != moviesDownloadItem.data.id) {
                    return movie
                }
                moviesDownloadItem.data.download
            }

            is SeriesDownloadItem -> {
                if (movie.movieID != moviesDownloadItem.data.id) {
                    return movie
                }
                // A null episode list or no episode matching epID leaves the item unchanged.
                val download = dataDownload?.firstOrNull { it.id == movie.epID }
                    ?: return movie

                download.download
            }

            else -> {
                // A null record or any other item type leaves the item unchanged.
                return movie
            }
        }

        movie.download = downloadStatus

        return movie
    }
}
