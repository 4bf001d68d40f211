/*
 * Shows the downloaded episodes of the series held in the activity-wide DownloadViewModel, and
 * lets the user play an episode in the local player or open a popup menu on a row. onViewCreated
 * attaches the observers, sets the title, wires the adapter's listeners and spacing, and then asks
 * the fragment's own view model to load episodes for the shared series and episode. Each emitted
 * episode list replaces the adapter contents. A null list, a movies emission or the back button
 * clears navigation instead. The nested handler classes keep a reference to the fragment and
 * forward each callback to one of its private methods.
 */
package app.download.episode

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.ui.base.item.ListItem
import com.belmero.whiteflix.util.PopupMenuCallbacks
import app.download.item.EpisodeDownloadItem
import app.movie.playback.dao.MoviesPlayLocalTempDao
import movies.download.DownloadViewModel
import movies.download.adapter.MoviesDownloadAdapter
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.player.local.PlayerLocalActivity
import app.util.observe
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EpisodeDownloadFragment: BaseFragment<EpisodeDownloadViewModel>(EpisodeDownloadViewModel::class) {

    companion object {

        fun newInstance(): EpisodeDownloadFragment {
            return EpisodeDownloadFragment()
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_download_episode

    /**
     * Resolved from Koin on first use, which is in onViewCreated, and then kept for the fragment's
     * lifetime.
     */
    private val adapter by lazy { get<MoviesDownloadAdapter>() }

    /**
     * Scoped to the activity, so the series, episode and movies values are shared with other
     * screens that use the same view model.
     */
    private val sharedVM by sharedViewModel<DownloadViewModel>()


    private fun onDownloadItemClick(item: EpisodeDownloadItem) {
        // Reached from the popup menu through DeleteDownloadHandler, and passes the current shared
        // series along with the item.
        viewModel.handleItem(item, sharedVM.series)
    }

    private fun showDownloadMenu(item: ListItem, view: View) {
        // If the fragment is detached, no menu is shown.
        val context = context ?: return
        // Throws ClassCastException if a row of another ListItem type opens a menu.
        val it = item as EpisodeDownloadItem
        val handle = DeleteDownloadHandler(this)
        val callback = EpisodeMenuCallback(this)
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.menu_downlod_local, popupMenu.menu)
        // PopupMenuCallbacks receives both handlers and the item, and it decides which handler
        // runs for which menu entry.
        popupMenu.setOnMenuItemClickListener(PopupMenuCallbacks(handle, it, callback))
        popupMenu.show()
    }

    private fun updateEpisode(list: List<EpisodeDownloadItem>?) {
        // A null list means there is nothing to show, so navigation is cleared and the adapter is
        // left as it was.
        if (list != null) {
            adapter.items = list
            // The whole list is replaced, so every row is redrawn.
            adapter.notifyDataSetChanged()
        } else {
            navigation?.clear()
        }
    }

    private fun playEpisode(item: EpisodeDownloadItem) {
        // The title, file path and video name travel to PlayerLocalActivity as the "data" extra.
        val dao = MoviesPlayLocalTempDao(item.title, item.filePath, item.videoName)
        val intent = Intent(activity, PlayerLocalActivity::class.java)
        intent.putExtra("data", dao)
        startActivityForResult(intent, -1)
        // Called after startActivityForResult so that the fade animations apply to this
        // transition.
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached before loadEpisodes runs at the end of this method.
        observeViewModel()
        // The text is null when the shared series or its data is missing.
        requireView().findViewById<AppCompatTextView>(R.id.textTitle).text = sharedVM.series?.data?.title
        requireView().findViewById<AppCompatImageView>(R.id.imageBack)
                .setOnClickListener(BackClickListener(this))
        adapter.onItemClickListener = ItemClickHandler(this)
        adapter.onItemMenuListener = ItemLongClickHandler(this)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Rect gives edges of left, top and bottom equal to margin_padding_large and a right edge
        // of 0. Rows are separated vertically by the same dimension, with no horizontal gap.
        recyclerView.addItemDecoration(SpacingItemDecoration(Spacing(0,
                recyclerView.resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                Rect(recyclerView.resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                        recyclerView.resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                        0,
                        recyclerView.resources.getDimensionPixelSize(R.dimen.margin_padding_large)
                )
                )))

        // Both arguments come from the shared view model and may be null.
        viewModel.loadEpisodes(sharedVM.series, sharedVM.episode)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.episodes) { updateEpisode(it) }
        // The emitted value is ignored, and every emission resets the shared movies and clears
        // navigation.
        observe(viewModel.movies) { updateMovies() }
        // Any change to the shared episodes makes the view model re-read the shared series.
        observe(sharedVM.episodes) { onDownloadStateChange() }
    }

    private fun updateMovies() {
        sharedVM.movies.value = null
        navigation?.clear()
    }

    private fun onDownloadStateChange() {
        viewModel.onSeriesChanged(sharedVM.series)
    }


    private fun handleDownloadItem(item: ListItem) {
        // Only EpisodeDownloadItem rows respond to a click, and other item types are ignored.
        when (item) {
            is EpisodeDownloadItem -> playEpisode(item)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Runs on both hide and show, so the series is re-read each time the fragment becomes
        // visible again.
        viewModel.onSeriesChanged(sharedVM.series)
    }

    // The handlers that the menu, the back button and the rows are given.

    class DeleteDownloadHandler(private val fragment: EpisodeDownloadFragment) : (EpisodeDownloadItem) -> Unit {
        /**
         * Forwards to onDownloadItemClick, which hands the item to viewModel.handleItem.
         */
        override fun invoke(item: EpisodeDownloadItem) = fragment.onDownloadItemClick(item)
    }

    class EpisodeMenuCallback(private val fragment: EpisodeDownloadFragment) : (EpisodeDownloadItem) -> Unit {
        override fun invoke(item: EpisodeDownloadItem) = fragment.playEpisode(item)
    }

    class BackClickListener(private val fragment: EpisodeDownloadFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.navigation?.clear()
        }
    }

    /**
     * The clicked view is ignored, and the item goes to handleDownloadItem.
     */
    class ItemClickHandler(private val fragment: EpisodeDownloadFragment) : (ListItem, View?) -> Unit {
        override fun invoke(item: ListItem, view: View?) = fragment.handleDownloadItem(item)
    }

    class ItemLongClickHandler(private val fragment: EpisodeDownloadFragment) : (ListItem, View) -> Unit {
        /**
         * The long-pressed row view becomes the popup menu's anchor.
         */
        override fun invoke(item: ListItem, view: View) = fragment.showDownloadMenu(item, view)
    }
}
