/*
 * Shows one tab's episodes in a three-column grid and sends item clicks to playback, sharing or
 * downloading. onViewCreated registers the observers, wires the adapter callbacks, the grid and
 * the scroll and download listeners, then asks viewModel for the first page built from
 * tabsViewModel.init(arguments). Pages come back as events: a first page or a refresh replaces the
 * adapter's list, and a later page is inserted into it. The list always ends with one
 * ProgressItem, which the later-page handler relies on. tabsViewModel.coverItem is the shared
 * context for loading more, item actions and download-state refreshes.
 */
package app.movies.info

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.*
import app.download.dao.MoviesDownloadDao
import app.movie.playback.dao.MoviesPlayTempDao
import app.movies.item.EpisodeItem
import app.movies.item.MoviesTabItem
import app.ui.base.BaseFragment
import app.ui.base.item.ProgressItem
import app.ui.list.adapter.SeriesAdapter
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.belmero.whiteflix.R
import com.belmero.whiteflix.core.custom.widget.RecyclerViewLoadMoreScroll
import com.belmero.whiteflix.ui.download.service.DownloadReceiver
import com.belmero.whiteflix.ui.download.service.DownloadService
import com.belmero.whiteflix.ui.player.server.PlayerActivity
import kotlinx.android.synthetic.main.fragment_movies_page.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Gets its MoviesInfoViewModel through BaseFragment, while tabsViewModel is shared with the host
 * activity, so coverItem is the one the tabs set.
 */
class MoviesFragment2 : BaseFragment<MoviesInfoViewModel>(MoviesInfoViewModel::class) {
    override val layoutId = R.layout.fragment_movies_page

    private val moviesAdapter: SeriesAdapter by inject()

    private val tabsViewModel: MoviesTabsViewModel by sharedViewModel()

    private var state: Parcelable? = null

    private lateinit var scrollListener: RecyclerViewLoadMoreScroll

    private lateinit var downloadReceiver: DownloadReceiver

    companion object {
        /**
         * Keeps the tab index under "position" and the tab kind under "type"; onViewCreated reads
         * "type" back to pick the spacing, and the whole bundle goes to tabsViewModel.init.
         */
        fun newInstance(currentIndex: Int, type: String) =
            MoviesFragment2()
                .apply {
                    this.arguments = Bundle().apply {
                        putInt("position", currentIndex)
                        putString("type", type)
                    }
                }
    }

    /**
     * Each page handler updates the adapter and then scrollListener, so these observers must run
     * after onViewCreated has set scrollListener.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observeEvent(viewModel.moviesPage, ::updateMoviesPage)
        observeEvent(viewModel.seriesMore, ::updateSeriesMorePage)
        observeEvent(viewModel.moviesDownload, ::handelMoviesDownload)
        observeEvent(viewModel.seriesRefresh, ::updateSeriesRefresh)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores only the grid's scroll state under "state"; updateMoviesPage applies it again
        // once data has arrived.
        outState.putParcelable("state", recyclerView?.layoutManager?.onSaveInstanceState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before loadMovies at the end of this method, so the first page
        // event is not missed.
        observeViewModel()
        state = savedInstanceState?.getParcelable("state")

        moviesAdapter.onSeriesClick = ::openPlayer
        moviesAdapter.onSeriesLongClick = ::shareMovie
        moviesAdapter.onDownload = ::onItemAction

        recyclerView.run {
            adapter = moviesAdapter
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 3)
                .apply {
                    spanSizeLookup = MoviesSpanSizeLookup(this@MoviesFragment2)
                }
            // "series" and "trailer" have no horizontal gap between cells and a large vertical
            // one, and "series" leaves the right edge at zero; any other type gets small gaps both
            // ways.
            val type = getArgument<String>("type")
            val largeSize = resources.getDimensionPixelSize(R.dimen.margin_padding_large)
            val smallSize = resources.getDimensionPixelSize(R.dimen.margin_padding_small)
            val spacing = when (type) {
                "series" -> Spacing(
                    0,
                    largeSize,
                    Rect(largeSize, largeSize, 0, largeSize)
                )
                "trailer" -> Spacing(
                    0,
                    largeSize,
                    Rect(largeSize, largeSize, largeSize, largeSize)
                )
                else -> Spacing(
                    smallSize,
                    smallSize,
                    Rect(largeSize, largeSize, largeSize, largeSize)
                )
            }
            addItemDecoration(SpacingItemDecoration(spacing))
            // The listener reads positions from the grid, and the fragment lifecycle is passed in
            // with it; its callback asks for the next page.
            scrollListener = RecyclerViewLoadMoreScroll(layoutManager as GridLayoutManager, lifecycle)
            scrollListener.setLoadMoreListener({ onLoadMore() })
            addOnScrollListener(scrollListener)
        }

        // When the receiver reports a change, the adapter's current items are sent to the view
        // model to update their download state.
        downloadReceiver = DownloadReceiver(context, lifecycle)
        downloadReceiver.setCallback(::onDownloadStateChange)

        viewModel.loadMovies(tabsViewModel.init(arguments))
    }

    private fun openPlayer(item: EpisodeItem) {
        item.data.run {
            val playTemp = MoviesPlayTempDao(type, movieID, epID)
            val playerIntent = Intent(activity, PlayerActivity::class.java).apply {
                putExtra("data", playTemp)
            }
            // The item's type, movie and episode IDs go to PlayerActivity in a MoviesPlayTempDao
            // under "data", and the fade animations replace the default transition.
            startActivityForResult(playerIntent, -1)
            activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    private fun shareMovie(item: EpisodeItem) {
        item.data.run {
            // Items with an empty shareUrl do nothing on long click, and no chooser is shown.
            if (shareUrl.isNotEmpty()) {
                val hostActivity = activity
                val title = getString(R.string.movies_share_title)
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareUrl)
                    type = "text/plain"
                }
                val chooser = Intent.createChooser(sendIntent, title)
                hostActivity?.startActivity(chooser)
            }
        }
    }

    private fun handelMoviesDownload(data: MoviesDownloadDao) {
        val intent = Intent(activity, DownloadService::class.java)
        intent.putExtra("data", data)
        activity?.startService(intent)
    }

    private fun onItemAction(item: EpisodeItem) {
        // If no cover item is set yet, the action is dropped.
        tabsViewModel.coverItem?.let { viewModel.handleItem(item, it) }
    }

    private fun onLoadMore() {
        Log.d(MoviesFragment2::class.java.simpleName, "onLoadMoreListener")
        viewModel.loadMore(tabsViewModel.coverItem)
    }

    private fun onDownloadStateChange() {
        Log.d(MoviesFragment2::class.java.simpleName, "onDownloadStateChange ")
        viewModel.updateDownloadState(tabsViewModel.coverItem, moviesAdapter.items)
    }

    private fun updateMoviesPage(dao: MoviesTabItem) {
        moviesAdapter.items.clear()
        moviesAdapter.items = dao.data
        // The trailing ProgressItem is visible only when another page exists.
        moviesAdapter.items.add(if (dao.nextPage) ProgressItem(View.VISIBLE) else ProgressItem())
        moviesAdapter.notifyDataSetChanged()
        // restore the scroll position saved before recreation
        state?.let {
            with(recyclerView) {
                layoutManager?.onRestoreInstanceState(it)
            }
        }
        // Passes true when dao.nextPage is false, so the listener is told that no further page
        // follows.
        scrollListener.setLoading(!dao.nextPage)
    }

    private fun updateSeriesMorePage(dao: MoviesTabItem) {
        // new items go in front of the trailing progress item
        val insertIndex = moviesAdapter.items.lastIndex
        moviesAdapter.items.addAll(insertIndex, dao.data)
        moviesAdapter.notifyItemRangeInserted(insertIndex, dao.data.size)

        // The progress item keeps its place at the end, but its visibility is reset for the new
        // nextPage value.
        moviesAdapter.items[moviesAdapter.items.lastIndex] =
            if (dao.nextPage) ProgressItem(View.VISIBLE) else ProgressItem(View.GONE)
        moviesAdapter.notifyItemChanged(moviesAdapter.items.lastIndex)
        scrollListener.setLoading(!dao.nextPage)

    }

    private fun updateSeriesRefresh(dao: MoviesTabItem) {
        // Same as updateMoviesPage, except that no saved scroll state is reapplied.
        moviesAdapter.items.clear()
        moviesAdapter.items = dao.data
        moviesAdapter.items.add(if (dao.nextPage) ProgressItem(View.VISIBLE) else ProgressItem())
        moviesAdapter.notifyDataSetChanged()
        scrollListener.setLoading(!dao.nextPage)
    }

}
