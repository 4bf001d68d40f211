/*
 * Hosts a swipeable set of tab pages for one content type. It titles the screen from the "type"
 * argument and asks its view model for the tabs of that type. When the tabs arrive, it hands them
 * to the pager adapter and to the activity-scoped shared view model that each page fragment also
 * reads. It then links the tab strip to the pager.
 */
package app.home.movies

import android.os.Bundle
import android.view.View
import app.ui.list.adapter.HomeTabsPagerAdapter
import app.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.belmero.whiteflix.R
import app.util.getStringArg
import app.util.observe
import app.util.setGone
import kotlinx.android.synthetic.main.fragment_movies.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeTabsFragment : BaseFragment<HomeTabsViewModel>(HomeTabsViewModel::class) {

    override val layoutId = R.layout.fragment_movies

    private val homeViewModel by sharedViewModel<HomeSharedViewModel>()

    private lateinit var adapter: HomeTabsPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()

        // Only the exact argument "movie" picks the movies title; any other value, including a
        // missing argument, shows the TV programs title.
        textTitle.text = getString(
            if (getStringArg("type") == "movie") R.string.home_tab_movies
            else R.string.home_tab_tv_programs
        )
        imageBack.setOnClickListener(BackClickListener(this))

        adapter = HomeTabsPagerAdapter(childFragmentManager, lifecycle)
        viewpager.adapter = adapter

        // Called only after the adapter is set on the pager, because updateMoviesTab writes the
        // arriving tabs into that adapter.
        viewModel.loadTabs(getStringArg("type"))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.tabs, ::updateMoviesTab)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateMoviesTab(tabs: List<HomeTab>?) {
        // A null or empty tab list hides the tab strip, and only a non-null list goes on to update
        // the adapter and the shared view model.
        tabLayout.setGone(tabs == null || tabs.isEmpty())

        tabs?.let {
            homeViewModel.setTabs(it)

            adapter.tabs = it
            adapter.notifyDataSetChanged()

            TabLayoutMediator(
                tabLayout,
                viewpager,
                TabTitleConfigurator(it)
            ).attach()
        }
    }

    companion object {
        fun newInstance(type: String) = HomeTabsFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

}
