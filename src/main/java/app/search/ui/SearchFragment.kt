/*
 * Shows a search screen made of a SearchView, a group of suggestion chips and a three-column grid
 * of results. onViewCreated wires the listeners and the grid, then asks the view model to search
 * with an empty query. observeViewModel passes the view model's loading flag, result list and
 * suggestion strings into the matching views. Tapping a chip puts its text into the SearchView and
 * submits it, so chips follow the same query path as typed text. Tapping a result clears the
 * search focus and opens a detail fragment for that item's movie and episode ids.
 */
package app.search.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.movies.ContentReference
import app.movies.info.MoviesInfoFragment
import app.movies.item.MoviesVerticalItem
import app.search.ui.adapter.SearchAdapter
import app.ui.base.BaseFragment
import app.util.hideKeyboard
import app.util.observe
import app.util.setGone
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.ad.AdPopupManager
import org.koin.android.ext.android.inject

class SearchFragment : BaseFragment<SearchViewModel>(SearchViewModel::class) {

    companion object {
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }

    override val layoutId = R.layout.fragment_search

    private val adapter: SearchAdapter by inject()

    /**
     * When the fragment is hidden, this class is recorded as AdPopupManager.currentScreen. When it
     * is shown again, the keyboard is hidden. The view is read null-safely because this can run
     * before the view exists or after it is gone.
     */
    override fun setHidden(value: Boolean) {
        super.setHidden(value)
        if (value) {
            AdPopupManager.currentScreen = this::class
        }
        if (!value) {
            view?.findViewById<SearchView>(R.id.searchView)?.hideKeyboard()
        }
    }

    private fun openSelectedItem(item: MoviesVerticalItem) {
        item.data.apply {
            this.let {
                // Focus is cleared before the keyboard is hidden, so the SearchView does not keep
                // input focus while the next screen opens.
                requireView().findViewById<SearchView>(R.id.searchView).clearFocus()
                requireView().findViewById<SearchView>(R.id.searchView).hideKeyboard()
                // The reference for the detail screen is built from the movieID and epID of the
                // tapped item's data.
                val ref = ContentReference(movieID, epID)
                navigation?.showFragment(MoviesInfoFragment.newInstance(ref))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before the initial search at the end of this method, so the
        // first results and loading state reach the views.
        observeViewModel()
        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(SearchQueryListener(this@SearchFragment))

        requireView().findViewById<ChipGroup>(R.id.chipGroup).setOnCheckedChangeListener { group, checkedId ->
            // checkedId is View.NO_ID when the selected chip gets unchecked
            group.findViewById<Chip>(checkedId)?.apply {
                // Passing true submits the query, so the chip's text goes through
                // SearchQueryListener just like a typed search.
                requireView().findViewById<SearchView>(R.id.searchView).setQuery(text, true)
            }
        }

        // The click handler is set before the adapter is attached, so any bound cell already
        // forwards taps.
        adapter.onItemClick = { openSelectedItem(it) }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@SearchFragment.adapter
            layoutManager = GridLayoutManager(context, 3)
            // The small and normal dimensions set the spacing between cells, and the large
            // dimension pads all four outer edges of the grid.
            addItemDecoration(SpacingItemDecoration(Spacing(resources.getDimensionPixelSize(R.dimen.margin_padding_small),
                    resources.getDimensionPixelSize(R.dimen.margin_padding_normal),
                    Rect(
                            resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                            resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                            resources.getDimensionPixelSize(R.dimen.margin_padding_large),
                            resources.getDimensionPixelSize(R.dimen.margin_padding_large)
                    ))))
            isNestedScrollingEnabled = false
        }
        // An empty query fills the grid and suggestions before the user types anything.
        viewModel.search("")
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.loading) { showLoading ->
            requireView().findViewById<FrameLayout>(R.id.frameProgress).setGone(!showLoading)
        }

        observe(viewModel.searchResult) { list ->
            requireView().findViewById<LinearLayout>(R.id.layoutEmpty).setGone(list.isNotEmpty())
            adapter.apply {
                items = list
                notifyDataSetChanged()
            }
        }

        // Chips are rebuilt from scratch on every emission, and the group is hidden when there are
        // no suggestions.
        observe(viewModel.suggestions) { suggest ->
            requireView().findViewById<ChipGroup>(R.id.chipGroup).setGone(suggest.isEmpty())
            requireView().findViewById<ChipGroup>(R.id.chipGroup).removeAllViews()
            // Each chip is inflated with attachToRoot false, so inflate returns the Chip itself,
            // which is then added once at the addView call.
            suggest.forEach { item ->
                val view = layoutInflater.inflate(R.layout.view_search_chip, requireView().findViewById<ChipGroup>(R.id.chipGroup), false)
                (view as Chip).apply {
                    text = item
                    requireView().findViewById<ChipGroup>(R.id.chipGroup).addView(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The keyboard is dismissed while the view still exists, before the base class tears it
        // down.
        requireView().findViewById<SearchView>(R.id.searchView).hideKeyboard()
        super.onDestroyView()
    }
}
