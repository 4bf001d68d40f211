/*
 * ViewPager2 pages for the genre tabs, whose count follows tabs and whose pages are built from the
 * position alone.
 */
package app.ui.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.movies.HomeTab
import app.home.movies.MoviesPageFragment

/** One MoviesPageFragment per genre tab. */
class HomeTabsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Assigning a new list does not refresh the pager; the caller must notify it.
     */
    var tabs: List<HomeTab> = emptyList()

    override fun getItemCount(): Int = tabs.size

    /**
     * The page receives only its index and looks up its tab by that index.
     */
    override fun createFragment(position: Int): Fragment = MoviesPageFragment.newInstance(position)
}
