/*
 * Shows one tab's page as a six-column grid of mixed items that grows by infinite scroll.
 * onViewCreated wires the adapter, span lookup, load-more listener and spacing. It then loads the
 * page with whatever the shared view model holds for this page's position. The first result
 * replaces the list and ends with a progress item, and each load-more result is inserted before
 * that item. On state save, the scroll position goes into the bundle and the current items go back
 * into the shared view model under the same position.
 */
package app.home.movies

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.list.adapter.MixedItemAdapter
import app.movies.info.MoviesInfoFragment
import app.model.home.item.MoviesSectionItem
import app.movies.ContentReference
import app.movies.item.MoviesHorizontalItem
import app.movies.item.MoviesVerticalItem
import app.ui.base.BaseFragment
import app.ui.base.item.ListItem
import app.ui.base.item.ProgressItem
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.belmero.whiteflix.R
import com.belmero.whiteflix.core.custom.widget.RecyclerViewLoadMoreScroll
import app.util.observe
import kotlinx.android.synthetic.main.fragment_movies_page.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MoviesPageFragment : BaseFragment<MoviesPageViewModel>(MoviesPageViewModel::class) {

    override val layoutId = R.layout.fragment_movies_page

    private val homeViewModel by sharedViewModel<HomeSharedViewModel>()

    private val adapter: MixedItemAdapter by inject()

    private lateinit var scrollListener: RecyclerViewLoadMoreScroll

    private var savedState: Parcelable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()

        // Kept until updateMoviesPage has filled the list, where it is reapplied to the layout
        // manager.
        savedState = savedInstanceState?.getParcelable("state")

        adapter.onItemClick = ItemClickHandler(this)

        // configure recycler view
        recyclerView.also {
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(it.context, 6).apply {
                spanSizeLookup = SpanSizeHandler(this@MoviesPageFragment)
            }
            scrollListener = RecyclerViewLoadMoreScroll(
                it.layoutManager as GridLayoutManager,
                lifecycle
            )
            scrollListener.setLoadMoreListener(
                onLoadMore = LoadMoreHandler(this),
                delayMillis = 1000L
            )
            it.addOnScrollListener(scrollListener)
            it.addItemDecoration(
                SpacingItemDecoration(
                    Spacing(
                        it.resources.getDimensionPixelSize(R.dimen.margin_padding_small),
                        it.resources.getDimensionPixelSize(R.dimen.margin_padding_small),
                        Rect(
                            it.resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                            it.resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                            it.resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                            it.resources.getDimensionPixelSize(R.dimen.margin_padding_large)
                        )
                    )
                )
            )
        }

        viewModel.loadPage(
            homeViewModel.selectedPage(requireArguments().getInt("position"))
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.pageData, ::updateMoviesPage)
        observe(viewModel.loadMoreData, ::updateMoviesLoadMore)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        recyclerView?.also {
            outState.putParcelable("state", it.layoutManager?.onSaveInstanceState())
        }

        // Stores the current items under the position argument, the same key loadPage reads
        // through selectedPage, so a recreated page starts from them.
        homeViewModel.savePage(viewModel.toPage(adapter.items), requireArguments().getInt("position"))
    }

    private fun retry() {
        viewModel.reload()
    }

    fun onItemClick(item: ListItem) {
        // Both card types map to a ContentReference of their movieID and epID; anything else, such
        // as the progress item, yields null and the click is ignored.
        val reference = when (item) {
            is MoviesVerticalItem -> with(item.data) {
                ContentReference(movieID, epID)
            }
            is MoviesHorizontalItem -> with(item.data) {
                ContentReference(movieID, epID)
            }
            else -> null
        }
        // Navigation goes through the parent HomeTabsFragment; if the parent is any other type,
        // nothing is shown.
        reference?.let {
            val fragment = MoviesInfoFragment.newInstance(it)

            (parentFragment as? HomeTabsFragment)?.navigation?.showFragment(fragment)
        }
    }

    private fun updateMoviesPage(data: MoviesSectionItem?) {
        data?.let {
            adapter.items.clear()
            adapter.items = it.genresData.toMutableList()
            // The trailing ProgressItem is visible only when a next page exists, and
            // updateMoviesLoadMore relies on it always being last.
            adapter.items.add(if (it.nextPage) ProgressItem(View.VISIBLE) else ProgressItem())
            adapter.notifyDataSetChanged()
            savedState?.let { state ->
                recyclerView.layoutManager?.onRestoreInstanceState(state)
            }

            // The listener is told it is loading whenever no next page exists, and told it is not
            // loading when one does.
            scrollListener.setLoading(!it.nextPage)
        }
    }

    private fun updateMoviesLoadMore(data: MoviesSectionItem?) {
        data?.let {
            // new items go in front of the trailing progress item
            val insertPosition = adapter.items.lastIndex
            adapter.items.addAll(insertPosition, it.genresData)
            adapter.notifyItemRangeInserted(insertPosition, it.genresData.size)
            // The item is swapped and then reported with notifyItemChanged, so only that row
            // rebinds.
            adapter.items[adapter.items.lastIndex] =
                if (it.nextPage) ProgressItem(View.VISIBLE) else ProgressItem(View.GONE)
            adapter.notifyItemChanged(adapter.items.lastIndex)

            scrollListener.setLoading(!it.nextPage)
        }
    }

    companion object {
        fun newInstance(position: Int) = MoviesPageFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }

}
