/*
 * Passes data between the two download screens through LiveData: movies and episodes carry lists,
 * series holds the open series, and deleteEvents turns a cleared movies list into a Unit event.
 */
package movies.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.item.EpisodeDownloadItem
import app.download.item.SeriesDownloadItem
import app.ui.base.item.ListItem

/**
 * Shared by the Downloads tab and the downloaded episodes of one series: the listed downloads, the
 * series that is open, and the signals that each screen sends the other.
 */
class DownloadViewModel : ViewModel() {

    /** The Downloads list; the series screen clears it when it deleted the series' last episode. */
    val movies = MutableLiveData<List<ListItem>?>()

    /** Set after a download state change; the series screen then lists its episodes again. */
    val episodes = MutableLiveData<List<EpisodeDownloadItem>?>()

    /**
     * Written only through setSeries.
     */
    var series: SeriesDownloadItem? = null
        private set

    /** The downloaded episodes of the open series, as the Downloads list loaded them. */
    val episode: List<EpisodeDownloadItem>?
        get() = series?.episodes

    /**
     * A MediatorLiveData source runs only while deleteEvents has an active observer, so a null set
     * with none listening sends no event.
     */
    private val deleteEvents = MediatorLiveData<Unit>().apply {
        addSource(movies) { if (it == null) value = Unit }
    }

    /** Fires when the series screen cleared the list, so that the Downloads tab loads it again. */
    fun deleteEvents(): LiveData<Unit> = deleteEvents

    /**
     * Returns the same object as episodes.
     */
    fun downloadState(): MutableLiveData<List<EpisodeDownloadItem>?> = episodes

    /**
     * Uses LiveData.setValue, so it must be called on the main thread.
     */
    fun setMovies(list: List<ListItem>) {
        movies.value = list
    }

    fun setSeries(item: SeriesDownloadItem) {
        series = item
    }
}
