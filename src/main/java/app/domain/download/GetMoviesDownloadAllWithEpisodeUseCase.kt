/*
 * Loads all downloaded titles and, for each series among them, fills in its downloaded episodes
 * before returning the list. The full list comes from GetMoviesDownloadAllUseCase, and each
 * SeriesDownloadItem is then passed, one at a time in list order, to GetEpisodeDownloadAllUseCase,
 * keyed by its id.
 */
package app.domain.download

import app.download.item.SeriesDownloadItem
import app.result.Result
import app.ui.base.UseCase
import app.ui.base.item.ListItem
import app.util.asLong

class GetMoviesDownloadAllWithEpisodeUseCase(
        private val getMoviesDownloadAllUseCase: GetMoviesDownloadAllUseCase,
        private val getEpisodeDownloadAllUseCase: GetEpisodeDownloadAllUseCase
) : UseCase<Unit, List<ListItem>>() {

    override suspend fun execute(params: Unit): Result<List<ListItem>> {
        val resultMovies = getMoviesDownloadAllUseCase.execute(params)
        if (!resultMovies.success) return Result.Error(resultMovies.errorMessage)
        // If the list loads but is null, the result is Success with null data rather than an empty
        // list.
        val dataMovies = resultMovies.data ?: return Result.Success(null)
        return Result.Success(dataMovies.map {
            if (it is SeriesDownloadItem) {
                getEpisodeAll(it)
            } else {
                it
            }
        }.toMutableList())
    }

    // Attaches the downloaded episodes to the series item when they load successfully.
    private suspend fun getEpisodeAll(item: SeriesDownloadItem): SeriesDownloadItem {
        val resultEpisodes = getEpisodeDownloadAllUseCase.execute(item.data.id.asLong())
        // A failed episode lookup leaves the item's episodes as they were. The item is changed in
        // place, and the whole list still succeeds.
        if (resultEpisodes.success) item.episodes = resultEpisodes.data
        return item
    }
}
