/*
 * Loads one download by id through GetMoviesDownloadByIdUseCase and, when it is a series, attaches
 * its downloaded episodes from GetEpisodeDownloadAllUseCase. An error from the first lookup is
 * passed on, but a failed episode lookup is not.
 */
package app.domain.download

import app.download.item.SeriesDownloadItem
import app.result.Result
import app.ui.base.UseCase
import app.ui.base.item.ListItem
import app.util.asLong

class GetMoviesDownloadByIdWithEpisodeUseCase(
        private val getMoviesDownloadByIdUseCase: GetMoviesDownloadByIdUseCase,
        private val getEpisodeDownloadAllUseCase: GetEpisodeDownloadAllUseCase
) : UseCase<Long, ListItem>() {

    override suspend fun execute(params: Long): Result<ListItem> {
        val resultMovies = getMoviesDownloadByIdUseCase.execute(params)
        if (!resultMovies.success) return Result.Error(resultMovies.errorMessage)
        // Null data, meaning no record, is not a SeriesDownloadItem, so it takes the else branch
        // and returns Success(null).
        val data = resultMovies.data
        return Result.Success(if (data is SeriesDownloadItem) {
            getEpisodeAll(data)
        } else {
            data
        })
    }

    // Attaches the downloaded episodes to the series item when they load successfully.
    private suspend fun getEpisodeAll(item: SeriesDownloadItem): SeriesDownloadItem {
        // The episode query uses the series item's own id, converted with asLong, rather than the
        // id passed to execute.
        val resultEpisodes = getEpisodeDownloadAllUseCase.execute(item.data.id.asLong())
        if (resultEpisodes.success) item.episodes = resultEpisodes.data
        return item
    }

}
