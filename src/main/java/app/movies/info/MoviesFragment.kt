/*
 * Shows one tab of content as a three-column grid and routes taps and download requests elsewhere:
 * item taps open a details screen, trailer taps start the player activity, and download emissions
 * start a download service. onViewCreated subscribes to the view model's page and download
 * streams, wires the adapter callbacks, sets grid spans and spacing from the "type" argument, and
 * then asks the view model to load tabs. The tabs themselves come from a view model shared with
 * the hosting activity, keyed by this fragment's arguments from newInstance.
 */
package app.movies.info

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.download.dao.MoviesDownloadDao
import app.movie.playback.dao.MoviesPlayTempDao
import app.movies.ContentReference
import app.movies.item.MoviesTabItem
import app.movies.item.MoviesVerticalItem
import app.movies.item.TrailerItem
import app.ui.base.BaseFragment
import app.ui.list.BaseList
import app.ui.list.adapter.MoviesAdapter
import app.util.getArgument
import app.util.observe
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.download.service.DownloadService
import com.belmero.whiteflix.ui.player.server.PlayerActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoviesFragment : BaseFragment<MoviesViewModel>(MoviesViewModel::class) {

    /**
     * Supplied by Koin; its item view types decide both the span sizes and the click callbacks
     * used below.
     */
    private val adapter: MoviesAdapter by inject()

    // Shared with the hosting activity
    private val tabsViewModel: MoviesTabsViewModel by sharedViewModel()

    override val layoutId: Int
        get() = R.layout.fragment_movies_page

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted tab replaces the whole adapter content through updateMoviesPage.
        observe(viewModel.moviesPage, ::updateMoviesPage)
        observe(viewModel.moviesDownload, ::handelMoviesDownload)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribes before loadTabs runs at the end of this method, so the streams are observed
        // before the load starts.
        observeViewModel()

        // The callbacks are assigned before the adapter is attached, so any click reaches this
        // fragment's handlers.
        adapter.onItemClick = ::openDetails
        adapter.onTrailerClick = ::openPlayer

        view.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            setAdapter(this@MoviesFragment.adapter)

            val layoutManager = GridLayoutManager(context, 3)
            // Trailer rows take all three columns and every other type takes one. For example, a
            // trailer at position 0 fills the first row alone, and items 1 to 3 share the next
            // row.
            layoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (this@MoviesFragment.adapter.getItemViewType(position)) {
                            BaseList.TYPE_TRAILER -> 3
                            else -> 1
                        }
                    }
                }
            setLayoutManager(layoutManager)

            // "series" and "trailer" use zero horizontal and large vertical spacing. Any other
            // value, including a missing argument, uses small spacing both ways. Every branch uses
            // large outer edges.
            when (getArgument<String>("type")) {
                "series" -> {
                    addItemDecoration(
                        SpacingItemDecoration(
                            Spacing(
                                0,
                                resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                Rect(
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                )
                            )
                        )
                    )
                }
                "trailer" -> {
                    addItemDecoration(
                        SpacingItemDecoration(
                            Spacing(
                                0,
                                resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                Rect(
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                )
                            )
                        )
                    )
                }
                else -> {
                    addItemDecoration(
                        SpacingItemDecoration(
                            Spacing(
                                resources.getDimensionPixelSize(R.dimen.margin_padding_small),
                                resources.getDimensionPixelSize(R.dimen.margin_padding_small),
                                Rect(
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                    resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                                )
                            )
                        )
                    )
                }
            }
        }

        // The whole arguments bundle is passed on, so the "position" and "type" stored by
        // newInstance reach tabsFor.
        viewModel.loadTabs(tabsViewModel.tabsFor(arguments))
    }

    private fun updateMoviesPage(tab: MoviesTabItem) {
        // The refresh after setData is what updates the visible list.
        adapter.setData(tab.data)
        adapter.changeNotifier.refresh()
    }

    /**
     * The details fragment is keyed by the item's movie ID and episode ID. It is shown only when
     * this fragment's parent is a MoviesInfoFragment with a non-null navigation; otherwise the tap
     * does nothing.
     */
    private fun openDetails(item: MoviesVerticalItem) {
        with(
            MoviesInfoFragment.newInstance(
                ContentReference(
                    item.data.movieID,
                    item.data.epID
                )
            )
        ) {
            when (val parent = this@MoviesFragment.parentFragment) {
                is MoviesInfoFragment -> parent.navigation?.showFragment(this)
                else -> {}
            }
        }
    }

    /**
     * The player receives the trailer's type, movie ID and episode ID under the "data" extra.
     * Because the request code is negative, Android treats this as a plain start, and no result is
     * returned.
     */
    private fun openPlayer(data: TrailerItem) {
        Intent(activity, PlayerActivity::class.java)
            .apply {
                putExtra(
                    "data",
                    MoviesPlayTempDao(
                        data.data.type,
                        data.data.movieID,
                        data.data.epID,
                    )
                )
            }
            .also { startActivityForResult(it, -1) }

        // The fade transition is applied after the activity starts; it is skipped when the
        // fragment has no activity.
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    /**
     * Each download emission starts DownloadService with the payload under "data"; without an
     * attached activity, no service is started.
     */
    private fun handelMoviesDownload(data: MoviesDownloadDao) {
        Intent(activity, DownloadService::class.java)
            .apply {
                putExtra("data", data)
            }
            .also { activity?.startService(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The "type" value chooses the spacing in onViewCreated, and both values are handed to
         * tabsFor.
         */
        fun newInstance(position: Int, type: String): MoviesFragment {
            return MoviesFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt("position", position)
                        putString("type", type)
                    }
            }
        }
    }
}
