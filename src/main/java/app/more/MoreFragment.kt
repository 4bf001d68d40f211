package app.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.widget.ArrayAdapter
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.belmero.whiteflix.R
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import com.belmero.whiteflix.core.common.locale.LocaleProvider
import app.tv.client.data.model.profile.ProfileResponse as ProfileDao
import app.session.dao.AccountSession
import com.belmero.whiteflix.ui.main.MainActivity
import app.ui.more.list.MoreAdapter
import app.ui.more.setting.AppSettingFragment
import com.belmero.whiteflix.ui.profile.login.LoginActivity
import app.util.ImageLoader
import app.session.SessionManager
import app.util.loadImage
import app.util.observe
import app.util.toSpanned
import app.util.toast
import kotlinx.android.synthetic.main.fragment_more.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

/**
 * Displays the "More" menu page. Loads the current user profile, shows sign-in/sign-out options,
 * controls Kid Mode state, language selection, and common settings.
 */
class MoreFragment : BaseFragment<MoreViewModel>(MoreViewModel::class) {

    /**
     * Observes profile data and logout state.
     */
    override fun observeViewModel() {
        // The base class's observers are registered before the profile and logout streams of this
        // fragment.
        super.observeViewModel()
        observe(viewModel.profile, ::updateProfile)
        observe(viewModel.logoutMessage, ::updateLogout)
    }

    /**
     * Caches the profile in the activity-scoped profile view model, then rebuilds the menu: a
     * status of 200 loads the signed-in item array, and any other status, such as 401, loads the
     * signed-out array.
     */
    private fun updateProfile(profile: ProfileDao) {
        profileViewModel.cache().store(profile)

        val adapter = profileAdapter
        // Clearing first makes each emission replace the menu instead of appending to it, so
        // repeated refreshes never duplicate entries.
        adapter.items.clear()
        if (profile.status == 200) {
            adapter.items.addAll(resources.getStringArray(R.array.more_sign_in).toList())
        } else {
            adapter.items.addAll(resources.getStringArray(R.array.more_sign_out).toList())
        }
        // A full refresh is used because the backing list was replaced in place rather than edited
        // item by item.
        adapter.notifyDataSetChanged()

        imageUser.loadImage(profile.avatar)

        textUser.text = profile.name
    }

    /**
     * After the toast, refresh reloads the profile, which comes back through updateProfile and
     * swaps the menu to the set that matches the new status.
     */
    fun updateLogout(message: String) {
        toast(message)
        viewModel.refresh()
    }

    override val layoutId: Int = R.layout.fragment_more

    /**
     * Handles click events for:
     * - Settings
     * - Account management
     * - Language selection
     * - Help and QA
     * - Login and logout
     */
    private fun onMenuClick(item: String) {
        // Items are matched by their displayed text against the current locale's resource strings,
        // so each branch runs only when the label equals that string exactly, and text with no
        // matching branch is ignored.
        when (item) {
            getString(R.string.more_menu_setting) -> {
                // Nothing happens when no navigation host is available.
                navigation?.let { navigation ->
                    navigation.showFragment(AppSettingFragment.newInstance())
                }
            }

            getString(R.string.more_menu_account) -> {
                // Skipped while the fragment is detached from an activity, since both the toolbar
                // colour and the launcher need it.
                activity?.let {
                    // The account page address is built from the session's user id appended as the
                    // last path segment.
                    val url: String =
                            "https://streaming.example/mobile_redirect/YourAccount/${AccountSession.instance().getUserId()}"
                    if (url.isNotEmpty()) {
                        val uri = Uri.parse(url)
                        val builder = TrustedWebActivityIntentBuilder(uri)
                            .setToolbarColor(ContextCompat.getColor(it, R.color.colorBlack))
                        // Opens the page as a trusted web activity with a black toolbar, using the
                        // custom-tab fallback strategy when a trusted web activity cannot be
                        // launched.
                        TwaLauncher(it)
                            .launch(builder, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY)
                    }

                }
            }

            getString(R.string.more_menu_language) -> {
                // The dialog lists these entries in array order, and the tapped index is looked up
                // in the same array, so changeLanguage receives exactly the displayed name.
                val languages = resources.getStringArray(R.array.language)
                val context: Context? = context
                val title = getString(R.string.all_language)
                val languageListener: (String) -> Unit = { language -> changeLanguage(language) }
                // Both the adapter and the dialog are built only when a context exists; without
                // one the tap does nothing.
                val languageAdapter = if (context == null) null
                else ArrayAdapter<String>(context, R.layout.view_language)
                for (language in languages)
                    languageAdapter?.add(language)
                if (context != null) {
                    MaterialAlertDialogBuilder(context, R.style.DialogMessageTheme)
                        .setTitle(title)
                        .setAdapter(languageAdapter) { _, which ->
                            languageListener(languages[which])
                        }
                        .show()
                }
            }

            getString(R.string.more_menu_help) -> {
                // Same launch path as the account page, but with a fixed help address and no user
                // id.
                activity?.let {
                    val baseUrl = "https://streaming.example/help"
                    if (baseUrl.isNotEmpty()) {
                        val uri = Uri.parse(baseUrl)
                        val builder = TrustedWebActivityIntentBuilder(uri)
                            .setToolbarColor(ContextCompat.getColor(it, R.color.colorBlack))
                        TwaLauncher(it)
                            .launch(builder, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY)
                    }

                }
            }

            getString(R.string.more_menu_qa) -> {
                // Same launch path again, here with a fixed support address.
                activity?.let {
                    val baseUrl = "https://streaming.example/support"
                    if (baseUrl.isNotEmpty()) {
                        val uri = Uri.parse(baseUrl)
                        val builder = TrustedWebActivityIntentBuilder(uri)
                            .setToolbarColor(ContextCompat.getColor(it, R.color.colorBlack))
                        TwaLauncher(it)
                            .launch(builder, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY)
                    }

                }
            }

            // Both labels lead to logout(), which checks the session itself and either confirms a
            // sign-out or opens the login screen.
            getString(R.string.more_menu_logout), getString(R.string.more_menu_login) -> {
                logout()
            }
        }
    }

    /**
     * Shared with the host activity, so the profile cached in updateProfile is visible to other
     * fragments that use this view model.
     */
    private val profileViewModel: ProfileViewModel by sharedViewModel()

    /**
     * The adapter instance is supplied by Koin; its click callback is assigned in onViewCreated.
     */
    private val profileAdapter: MoreAdapter by inject()


    /**
     * Initializes adapter, observers, and Kid Mode state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached before viewModel.refresh() is requested at the end of this
        // method.
        observeViewModel()

        imageUser.setOnClickListener {
            setKidMode(false)
        }
        imageKids.setOnClickListener {
            setKidMode(true)
        }

        textMyList.setOnClickListener {
        }

        SessionManager.instance().isKidMode()
        // Restores the stored kid-mode choice; setKidMode also writes the same value back to
        // preferences.
        setKidMode(SessionManager.instance().isKidMode())

        // The adapter reports the tapped item's text, which onMenuClick dispatches by string.
        profileAdapter.onItemClick = { item -> onMenuClick(item) }
        recyclerView.apply {
            adapter = profileAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Starts the profile load, whose result arrives through updateProfile.
        viewModel.refresh()

    }

    /**
     * Asks for logout confirmation, or opens the login screen when there is no session.
     */
    private fun logout() {
        // With a session, viewModel.logout() runs only on OK, and its outcome returns through
        // logoutMessage to updateLogout; cancel just closes the dialog.
        if (AccountSession.instance().hasSession()) {

            val context = context
            val message: String? = getString(R.string.more_logout_message)
            val title = getString(R.string.more_logout_title)
            val onConfirm = { viewModel.logout() }

            if (context != null)
                MaterialAlertDialogBuilder(context, R.style.DialogMessageTheme)
                    .setTitle(title)
                    .setMessage(message?.toSpanned())
                    .setPositiveButton(context.getString(android.R.string.ok)) { _, _ ->
                        onConfirm()
                    }
                    .setNegativeButton(context.getString(android.R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        } else {
            // Without a session, login opens as the root of a new, cleared task and the host
            // activity finishes, so going back does not return to this screen.
            val intent = Intent(activity, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivityForResult(intent, -1)
            activity?.finish()
        }
    }

    /**
     * Starts MainActivity as the root of a fresh task, clearing the current one.
     */
    fun openMain() {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivityForResult(intent, -1)
    }

    private fun changeLanguage(languageName: String) {
        // Chooses a locale by matching the localized name; an unmatched name falls back to the
        // system default, taken from the first entry of LocaleList.getDefault() on API 24 and
        // above and from Locale.getDefault() on older versions.
        val locale = when (languageName) {
            getString(R.string.all_language_th) -> LocaleProvider.thai()
            getString(R.string.all_language_en) -> LocaleProvider.english()
            getString(R.string.all_language_malay) -> LocaleProvider.malay()
            getString(R.string.all_language_arab) -> LocaleProvider.arabic()
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    LocaleList.getDefault().get(0)
                else
                    Locale.getDefault()
            }
        }
        // Only switch when the chosen locale differs from the current one
        if (locale != Locale.getDefault() && context != null) {
            (activity as? BaseActivity<*>)?.updateLocale(locale)
        }
    }

    /**
     * The chosen side's image gets the 5.5f arguments and the other side's image gets 4f, and only
     * the chosen side's label is marked selected. For example, tapping the kids image passes 5.5f
     * for imageKids and selects textKids.
     */
    private fun setKidMode(isKid: Boolean) {
        if (isKid) {
            context?.let {
                ImageLoader.load(it, 5.5f, 5.5f, imageUser)
                ImageLoader.load(it, 4f, 4f, imageKids)
            }
            textUser.isSelected = false
            textKids.isSelected = true
        } else {
            context?.let {
                ImageLoader.load(it, 4f, 4f, imageUser)
                ImageLoader.load(it, 5.5f, 5.5f, imageKids)
            }
            textUser.isSelected = true
            textKids.isSelected = false
        }

        // The flag is written under "kidMode" on every call, including the restore during
        // onViewCreated.
        SessionManager.instance().preferences.edit {
            putBoolean("kidMode", isKid)
        }

    }


}
