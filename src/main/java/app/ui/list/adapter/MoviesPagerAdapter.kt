/*
 * Detail-screen tab pages. Each page's fragment is picked from its tab's type and built from the
 * position and type alone; the fragment looks up its own tab data by position.
 */
package app.ui.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.movies.info.MoviesFragment
import app.movies.info.MoviesFragment2
import app.movies.item.MoviesTabItem

/**
 * The detail screen's tab pages: the episodes of a series, or a grid of trailers or related
 * titles.
 */
class MoviesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Assigning a new list does not refresh the pager; the caller must notify it.
     */
    var pages: List<MoviesTabItem> = emptyList()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val type = pages[position].type
        // Only the exact string "series" gets MoviesFragment2; any other type, such as "trailer"
        // or null, gets MoviesFragment.
        return if (type == "series") MoviesFragment2.newInstance(position, type) else MoviesFragment.newInstance(position, type)
    }
}
