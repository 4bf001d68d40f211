/*
 * Abstract base for tab fragments that inflates the layout a subclass names and gets, through
 * Koin, its own view model of the given class plus a shared MoviesViewModel. Once the view is
 * created, it observes the view model's failure and loading streams. Failures hide the progress
 * dialog and show an alert built from the fragment's context. Loading values show or hide that
 * dialog. Resume, or setHidden(true), writes the concrete class into AdPopupManager.currentScreen.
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

abstract class LegacyBaseFragment<VM : ViewModel>(clazz2: KClass<VM>) : Fragment(), BackPressHandler,
    TabVisibilityListener, BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Set in onAttach only when the direct parent is a TabSwitcher; it stays null otherwise.
     */
    private var navigation: TabSwitcher? = null

    abstract val layoutId: Int
    val viewModel by viewModel(clazz2)
    val presenter: MoviesViewModel by sharedViewModel()
    private val dialogManager by inject<ProgressDialogHelper>()

    init {
        // Initialise the lifecycle scope eagerly.
        lifecycleScope
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment != null && parentFragment is TabSwitcher) {
            navigation = parentFragment as TabSwitcher
        }
    }

    open fun showDialogProgress(show: Boolean) {
        // Skipped while detached, since activity is null then.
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
        observeViewModel()
    }

    open fun observeViewModel() {
        // The casts require the view model to extend BaseViewModel, or they throw
        // ClassCastException once the view exists.
        observe((viewModel as BaseViewModel).failure(), ::handleFailure)
        observe((viewModel as BaseViewModel).loading(), ::showDialogProgress)
    }

    override fun onNavigationItemReselected(item: MenuItem) {
    }

    override fun setHidden(hidden: Boolean) {
        // Only true updates the ad screen tracker; false leaves the previously recorded class in
        // place.
        if (hidden) {
            AdPopupManager.currentScreen = this::class
        }
    }

    open fun handleFailure(error: String?) {
        showDialogProgress(false)
        // Uses the fragment's context, which may be null when detached; a null error becomes a
        // fixed fallback message.
        DialogUtils.showAlert(context, error ?: "Un know error", null)
    }

    override fun consumeBackPress(): Boolean = false

}
