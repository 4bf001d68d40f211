/*
 * Screens extend this class and supply their view model class. onCreate keeps a fixed order: set
 * the layout, add createFragment() on first creation only, run onPrepare, then
 * observeMenuSelection. attachBaseContext wraps the context in the stored locale. updateLocale
 * stores a new locale and then recreates the screen, which wraps the context again in that locale.
 * Back presses go to the primary navigation fragment before the default handling.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.ui.main.BackPressHandler
import com.belmero.whiteflix.R
import com.belmero.whiteflix.core.common.locale.LocaleHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Base of the app's screens: the chosen language, the screen's view model from Koin, its layout
 * (by default a fragment container holding createFragment()) and one setup hook, onPrepare.
 */
abstract class BaseActivity<VM : ViewModel>(clazz: KClass<VM>) : AppCompatActivity() {

    /**
     * Resolved from Koin by the class given to the constructor, on first access.
     */
    val viewModel by viewModel(clazz)
    /**
     * Created on first getBaseDelegate call, so a screen that never asks for it builds none.
     */
    private val delegate by lazy { BaseDelegate(this) }

    open fun getLayoutResId(): Int = R.layout.activity_base

    open fun createFragment(): Fragment? = null

    abstract fun onPrepare(savedInstanceState: Bundle?)

    open fun observeMenuSelection() {
    }

    fun getBaseDelegate(): BaseDelegate = delegate

    /**
     * The shown tab handles back first (a fullscreen player leaves fullscreen); otherwise the
     * activity's default, which also pops a screen that the tab pushed.
     */
    override fun onBackPressed() {
        // Null when there is no primary navigation fragment or it does not implement
        // BackPressHandler.
        val handler = supportFragmentManager.primaryNavigationFragment as? BackPressHandler
        // Comparing with true treats a missing handler (null) the same as a handler that declined
        // the press.
        if (handler?.consumeBackPress() != true) super.onBackPressed()
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context is what the activity's resources are later read from, so strings
        // follow the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        // On recreation the FragmentManager restores the earlier fragment itself; replacing it
        // here would swap in a fresh instance and lose the restored one's state.
        if (savedInstanceState == null) {
            createFragment()?.let {
                // commitNow attaches the fragment synchronously, so it already exists when
                // onPrepare runs.
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, it).commitNow()
            }
        }
        onPrepare(savedInstanceState)
        observeMenuSelection()
    }

    /**
     * Stores locale as the app's language and recreates the screen in it.
     */
    fun updateLocale(locale: Locale) {
        LocaleHelper.setLocale(applicationContext, locale)
        // recreate runs attachBaseContext again, which picks up the locale just stored.
        recreate()
    }
}
