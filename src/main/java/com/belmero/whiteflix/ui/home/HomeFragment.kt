/*
 * The home screen's fragment: two RecyclerViews, a horizontal banner row and a vertical list of
 * genre sections, filled from HomeViewModel's LiveData. A click on a banner or a section tile
 * opens MoviesInfoFragment. The my-list button flips the banner's flag and asks the view model to
 * toggle it, and the toggle event then redraws that banner. When a section asks for titles, its
 * inner adapter is fed a paged list from the view model.
 */
package com.belmero.whiteflix.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.BannerAdapter
import app.home.adapter.HomeItemAdapter
import app.home.adapter.MoviesSectionAdapter
import app.model.home.item.MoviesSectionItem
import app.model.home.item.SubSectionHorizontalItem
import app.model.home.item.SubSectionVerticalItem
import app.model.home.item.SubSectionVerticalLargeItem
import app.model.home.item.SubSectionWatchingItem
import app.movies.ContentReference
import app.movies.info.MoviesInfoFragment
import app.ui.base.BaseFragment
import app.ui.base.item.ListItem
import app.ui.home.HomeViewModel
import app.util.observe
import com.belmero.whiteflix.R

/**
 * The Home tab: banners over the genre sections of the home feed. A banner or a title opens the
 * movie; a movie banner's my-list button toggles it; each section pages in its next titles.
 */
class HomeFragment : BaseFragment<HomeViewModel>(HomeViewModel::class) {

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override val layoutId = R.layout.fragment_home

    private val bannerAdapter = BannerAdapter()
    private val sectionAdapter = MoviesSectionAdapter()
    /** The paged list each section's inner adapter shows, so a rebound section drops the old one. */
    private val sectionPages = HashMap<HomeItemAdapter, LiveData<PagedList<ListItem>>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Banners carry no episode, so an empty episode id is passed.
        bannerAdapter.onBannerClick = { openMovie(it.movieId, "") }
        bannerAdapter.onMovieSelect = { openMovie(it.movieId, "") }
        bannerAdapter.onMovieClick = { item, position ->
            item.myList = !item.myList
            viewModel.toggleItem(item, position)
        }
        sectionAdapter.onItemClick = ::onItemClick
        sectionAdapter.onSubItemClick = ::showSectionPages
        view.findViewById<RecyclerView>(R.id.recyclerBanner).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = bannerAdapter
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sectionAdapter
            isNestedScrollingEnabled = false
        }
        // Observers tied to an earlier view are gone with it, so their entries are dropped before
        // this view starts.
        sectionPages.clear()
        viewModel.loadHome()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.getBanners()) {
            bannerAdapter.items = it.toMutableList()
            bannerAdapter.notifyDataSetChanged()
        }
        observe(viewModel.getHomeItems()) {
            sectionAdapter.items = it.toMutableList()
            sectionAdapter.notifyDataSetChanged()
        }
        // it.second is the position of the toggled banner.
        observe(viewModel.getItemToggleEvent()) { bannerAdapter.notifyItemChanged(it.second) }
        // Page errors reach showError only while this is observed.
        observe(viewModel.getPageRequest()) { }
    }

    private fun showSectionPages(section: MoviesSectionItem, adapter: HomeItemAdapter) {
        // Drops the observer of the section's previous paged list, so an adapter is never fed two
        // lists at once.
        sectionPages.remove(adapter)?.removeObservers(viewLifecycleOwner)
        val pages = viewModel.getMoviesPage(section)
        sectionPages[adapter] = pages
        // The list is observed with the view's lifecycle, so observing stops when the view is
        // destroyed.
        viewLifecycleOwner.observe(pages) { adapter.submitList(it) }
    }

    private fun onItemClick(item: ListItem) {
        // Only the four tile types carry movie data; any other row is ignored.
        val data = when (item) {
            is SubSectionVerticalItem -> item.data
            is SubSectionHorizontalItem -> item.data
            is SubSectionVerticalLargeItem -> item.data
            is SubSectionWatchingItem -> item.data
            else -> return
        }
        openMovie(data.movieID, data.epID)
    }

    private fun openMovie(movieId: String, epId: String) {
        // When navigation is null, nothing opens.
        navigation?.showFragment(MoviesInfoFragment.newInstance(ContentReference(movieId, epId)))
    }
}
