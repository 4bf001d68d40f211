/*
 * Holds the episode list shown for one downloaded series and deletes single episodes from disk and
 * from the store. handleItem chooses between the episode-only use case and the combined
 * series-and-episode one. It then either reloads the list or fires movies.
 */
package app.download.episode

import androidx.lifecycle.MutableLiveData
import app.domain.download.DeleteEpisodeDownloadUseCase
import app.domain.download.DeleteMoviesWithEpisodeDownloadUseCase
import app.domain.download.GetEpisodeDownloadAllUseCase
import app.download.item.EpisodeDownloadItem
import app.download.item.SeriesDownloadItem
import app.movies.item.mapToEpisodeDownloadEntity
import app.movies.item.mapToMoviesDownloadEntity
import app.result.SingleEventLiveData
import app.ui.base.BaseViewModel
import app.util.asLong
import app.util.collectResult
import java.io.File

/**
 * The downloaded episodes of one series, and the deletion of one of them. Deleting the last one
 * removes the series record too, and movies then tells the screen that the series is gone.
 */
class EpisodeDownloadViewModel(
    private val getEpisodeDownloadAllUseCase: GetEpisodeDownloadAllUseCase,
    private val deleteEpisodeDownloadUseCase: DeleteEpisodeDownloadUseCase,
    private val deleteMoviesWithEpisodeDownloadUseCase: DeleteMoviesWithEpisodeDownloadUseCase
) : BaseViewModel() {

    /** The episodes to list; null when the series has none left. */
    val episodes = MutableLiveData<List<EpisodeDownloadItem>?>()

    val movies = SingleEventLiveData<SeriesDownloadItem>()

    /**
     * Shows the given list as it is, null or empty included; series is not read.
     */
    fun loadEpisodes(series: SeriesDownloadItem?, episode: List<EpisodeDownloadItem>?) {
        episodes.value = episode
    }

    /** Lists the series' episodes again from the store. */
    fun onSeriesChanged(series: SeriesDownloadItem?) {
        val id = series?.data?.id ?: return
        // An empty answer is stored as null, matching the no-episodes case; a null series or a
        // null id loads nothing.
        collectResult(getEpisodeDownloadAllUseCase, id.asLong(), { episodes.value = it?.ifEmpty { null } }, ::handleFailure)
    }

    /** Deletes the episode's file and record. */
    fun handleItem(item: EpisodeDownloadItem, series: SeriesDownloadItem?) {
        File(item.filePath).delete()
        val episode = mapToEpisodeDownloadEntity(item)
        // The choice uses the list as last shown. With one row or none (for example size 1), both
        // records go and movies fires; with 3 rows only the episode goes. A null series always
        // takes the episode-only path.
        if (series != null && episodes.value.orEmpty().size <= 1) {
            collectResult(deleteMoviesWithEpisodeDownloadUseCase, Pair(mapToMoviesDownloadEntity(series.data), episode),
                { movies.value = series }, ::handleFailure)
        } else {
            // Reloading afterwards turns the list to null once it is empty.
            collectResult(deleteEpisodeDownloadUseCase, episode, { onSeriesChanged(series) }, ::handleFailure)
        }
    }
}
