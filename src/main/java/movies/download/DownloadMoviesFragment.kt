/*
 * Lists downloaded movies and series from MoviesViewModel. The list reloads when the view is
 * created, on delete events from the shared DownloadViewModel, on download state changes reported
 * by a DownloadReceiver, and when setHidden receives true. Each new list updates the empty view,
 * is handed to the shared DownloadViewModel and replaces the adapter items. Tapping a movie opens
 * the local player, tapping a series with episodes opens the episode screen, and the item menu
 * offers an update action or play.
 */
package movies.download

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.belmero.whiteflix.R
import app.ui.base.BaseFragment
import app.ui.base.item.ListItem
import app.download.item.MoviesDownloadItem
import app.download.item.SeriesDownloadItem
import app.movie.playback.dao.MoviesPlayLocalTempDao
import com.belmero.whiteflix.ui.ad.AdPopupManager
import com.belmero.whiteflix.ui.download.service.DownloadReceiver
import com.belmero.whiteflix.ui.player.local.PlayerLocalActivity
import com.belmero.whiteflix.util.PopupMenuCallbacks
import app.util.observe
import app.util.setGone
import kotlinx.android.synthetic.main.fragment_download.*
import movies.download.adapter.MoviesDownloadAdapter
import app.download.episode.EpisodeDownloadFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DownloadMoviesFragment : BaseFragment<MoviesViewModel>(MoviesViewModel::class) {

    companion object {
        fun newInstance(): DownloadMoviesFragment {
            return DownloadMoviesFragment()
        }
    }

    override val layoutId = R.layout.fragment_download

    private val moviesAdapter: MoviesDownloadAdapter by inject()
    /**
     * Scoped to the host activity through Koin's sharedViewModel, so other fragments of that
     * activity get the same instance.
     */
    private val downloadViewModel: DownloadViewModel by sharedViewModel()
    private lateinit var downloadReceiver : DownloadReceiver

    override fun observeViewModel() {
        super.observeViewModel()
        // Every emission goes through updateMovies, which keeps the adapter and the shared
        // DownloadViewModel in step.
        viewModel.movies().observe(this, Observer { updateMovies(it) })

        observe(downloadViewModel.deleteEvents()) {
            // Any delete event posted to the shared view model reloads this list.
            viewModel.reload()
        }
    }

    override fun setHidden(hidden: Boolean) {
        super.setHidden(hidden)
        // Only the true case acts: it records this class as AdPopupManager's current screen and
        // reloads.
        if (hidden) {
            AdPopupManager.currentScreen = this::class
            viewModel.reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()

        imageBack.setGone(true)
        textTitle.text = getString(R.string.movies_download)

        buttonFind.setOnClickListener { v ->
            onFindClick(v)
        }

        moviesAdapter.apply {
            onItemClickListener = { item, _ -> onItemAction(item) }
            onItemMenuListener  = { item, view -> showItemMenu(item, view) }
        }

        recyclerView.apply {
            adapter = moviesAdapter
            layoutManager = LinearLayoutManager(context)
            val padding = resources.getDimensionPixelSize(R.dimen.margin_padding_large)
            val offset = resources.getDimensionPixelSize(R.dimen.margin_padding_large)
            // Zero horizontal spacing and margin_padding_large between rows, with the same size on
            // the left, top and bottom edges and none on the right.
            addItemDecoration(SpacingItemDecoration(Spacing(0, padding, Rect(offset, offset, 0, offset))))
        }

        // Each change the receiver reports runs onDownloadStateChange.
        downloadReceiver = DownloadReceiver(context, lifecycle)
        downloadReceiver.callback = { onDownloadStateChange() }

        viewModel.reload()
    }

    // ----------------------------------------------
    // Event ของ UI
    // ----------------------------------------------

    private fun onFindClick(view: View) {
        when (view.id) {
            R.id.buttonFind -> presenter.setPage(R.id.navSearch)
        }
    }

    // ----------------------------------------------
    // Callback / Event Handlers
    // ----------------------------------------------

    private fun onDownloadStateChange() {
        Log.d(DownloadMoviesFragment::class.java.simpleName, "onDownloadStateChange ")
        viewModel.reload()
        downloadViewModel.downloadState().value = null
    }

    private fun onMenuActionClick(movie: MoviesDownloadItem) {
        // The menu's update action ends here, passing the chosen movie to the view model.
        viewModel.updateMovie(movie)
    }

    private fun showItemMenu(item: ListItem, view: View) {
        context?.let { ctx ->
            PopupMenu(ctx, view).apply {
                menuInflater.inflate(R.menu.menu_downlod_local, menu)
                // PopupMenuCallbacks routes menu choices to onMenuActionClick or openLocalPlayer.
                // The cast requires a MoviesDownloadItem, so opening the menu for any other item
                // type throws ClassCastException.
                setOnMenuItemClickListener(PopupMenuCallbacks(
                    onMenuActionClick = this@DownloadMoviesFragment::onMenuActionClick,
                    item = item as MoviesDownloadItem,
                    onPlayActionClick = this@DownloadMoviesFragment::openLocalPlayer
                ))
            }.run { show() }
        }
    }

    // ----------------------------------------------
    // Update / Reload Data
    // ----------------------------------------------

    private fun updateMovies(movies: List<ListItem>) {
        // Hides the empty layout when there is at least one item, and shows it for an empty list.
        layoutEmpty.setGone(movies.isNotEmpty())
        downloadViewModel.setMovies(movies)
        moviesAdapter.items = movies
        // The whole list is redrawn, because the items are replaced rather than diffed.
        moviesAdapter.notifyDataSetChanged()
    }

    private fun onItemAction(item: ListItem) {
        when (item) {
            is MoviesDownloadItem -> openLocalPlayer(item)
            is SeriesDownloadItem -> {
                // Tapping a series with a null or empty episode list does nothing; item types
                // other than the two handled here are ignored.
                if (!item.episodes.isNullOrEmpty()){
                    // The series is stored in the shared view model before EpisodeDownloadFragment
                    // is shown, and that fragment's factory takes no arguments.
                    downloadViewModel.setSeries(item)
                    navigation?.showFragment(EpisodeDownloadFragment.newInstance())
                }
            }
        }
    }

    private fun openLocalPlayer(item: MoviesDownloadItem) {

        val movies = item.data
        // Only the title, file path and video name of the downloaded movie reach the player.
        val localData = MoviesPlayLocalTempDao(
            movies.title,
            movies.filePath,
            movies.videoName
        )
        val playerIntent = Intent(activity, PlayerLocalActivity::class.java).apply {
            putExtra("data", localData)
        }
        // A negative request code means no result is delivered back, so this behaves like
        // startActivity.
        startActivityForResult(playerIntent, -1)
        // Fade animations replace the default transition into the player.
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }
}
