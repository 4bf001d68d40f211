/*
 * Abstract base for tab fragments. It inflates the layout that a subclass names and gets two view
 * models through Koin: one of the given class for this fragment, and a MoviesViewModel shared with
 * other fragments. Once the view exists, it observes their streams. When the fragment sits inside
 * a TabSwitcher parent, it pushes a MoviesInfoFragment there each time the shared movies-info data
 * emits a non-null value while the visible flag is set. Failures close the progress dialog and
 * show an alert. Resume, or setHidden(true), records the concrete class in
 * AdPopupManager.currentScreen.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.movies.info.MoviesInfoFragment
import app.tab.switcher.TabSwitcher
import app.ui.main.BackPressHandler
import app.ui.main.MoviesViewModel
import app.ui.main.TabVisibilityListener
import app.util.DialogUtils
import app.util.ProgressDialogHelper
import app.util.observe
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belmero.whiteflix.ui.ad.AdPopupManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseFragment<VM : ViewModel>(clazz: KClass<VM>) : Fragment(), BackPressHandler,
    TabVisibilityListener, BottomNavigationView.OnNavigationItemReselectedListener {

    var navigation: TabSwitcher? = null
        private set

    /**
     * Holds the last value passed to setHidden; the movies-info observer opens the detail screen
     * only while this is true.
     */
    private var visible = false

    abstract val layoutId: Int
    val viewModel by viewModel(clazz)
    val presenter: MoviesViewModel by sharedViewModel()
    private val dialogManager by inject<ProgressDialogHelper>()

    init {
        // Initialise the lifecycle scope eagerly.
        lifecycleScope
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a direct TabSwitcher parent is kept; otherwise navigation stays null and the later
        // showFragment call is skipped by the safe call.
        if (parentFragment != null && parentFragment is TabSwitcher) {
            navigation = parentFragment as TabSwitcher
        }
    }

    open fun showDialogProgress(show: Boolean) {
        // Does nothing while detached, because activity is then null.
        activity?.let { dialogManager.showProgress(it, show) }
    }

    override fun onResume() {
        super.onResume()
        AdPopupManager.currentScreen = this::class
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered on every view creation, so a recreated view registers them
        // again.
        observeViewModel()
    }

    open fun observeViewModel() {
        // Both casts require the resolved view model to extend BaseViewModel; any other type
        // throws ClassCastException when the view is created.
        observe((viewModel as BaseViewModel).failure(), ::handleFailure)
        observe((viewModel as BaseViewModel).loading(), ::showDialogProgress)
        observe(presenter.getMoviesInfoLiveData(), { contentRefer ->
            contentRefer?.let {
                if (visible) {
                    MoviesInfoFragment.newInstance(it)
                        .apply {
                            // Request code 101 names this fragment as the target that the detail
                            // fragment can report back to.
                            setTargetFragment(this@BaseFragment, 101)
                        }
                        .let {
                            navigation?.showFragment(it)
                        }
                }
            }
        })
    }

    override fun onNavigationItemReselected(item: MenuItem) {
    }

    override fun setHidden(hidden: Boolean) {
        // The visible flag takes the same value as the hidden argument, so true here turns on
        // movie-info navigation.
        visible = hidden
        if (hidden) {
            AdPopupManager.currentScreen = this::class
        }
    }

    open fun handleFailure(error: String?) {
        showDialogProgress(false)
        // A null error falls back to a fixed message, so the alert always has text.
        DialogUtils.showAlert(activity, error ?: "Un know error", null)
    }

    override fun consumeBackPress(): Boolean = false

    /** Subclasses that cache their looked-up views clear the cache here. */
    open fun clearViewCache() {
    }

}
