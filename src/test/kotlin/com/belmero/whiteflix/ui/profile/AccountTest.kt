/*
 * Robolectric tests of the sign-in screens, each started from a fresh launch through the welcome
 * screen. Some tests call AppDriver.signIn and then remove token_login from SessionManager's
 * preferences, so the account exists on the server while the session starts without that token.
 * Each started screen is taken from the Robolectric shadow of the activity that started it and
 * launched with steps = 1. startedScreen only peeks at that intent, so follow can still take it
 * afterwards. Google and Facebook profiles come from signin.* system properties, which the @After
 * method clears so that they cannot carry into the next test.
 */
package com.belmero.whiteflix.ui.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.login.social.LoginFragment
import app.session.SessionManager
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.main.MainActivity
import com.belmero.whiteflix.ui.profile.login.LoginActivity
import com.belmero.whiteflix.ui.profile.register.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login, register and social sign-in, from the first launch, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @After
    fun clearSignInProfiles() {
        // Clears id, email, name and picture for both providers after every test. Clearing a key
        // that was never set simply returns null.
        listOf("id", "email", "name", "picture").forEach {
            System.clearProperty("signin.google.$it")
            System.clearProperty("signin.facebook.$it")
        }
    }

    /** From the first launch: the welcome screen's Start button opens the login screen. */
    private fun openLogin(): Activity {
        val welcome = AppDriver.launch()
        welcome.findViewById<View>(R.id.buttonWelcomeStart).performClick()
        return AppDriver.launch(shadowOf(welcome).nextStartedActivity, steps = 1, waitMillis = 0)
    }

    /** Opens the screen that [from] started (following no further). */
    private fun follow(from: Activity): Activity = AppDriver.launch(shadowOf(from).nextStartedActivity, steps = 1, waitMillis = 0)

    /**
     * setText replaces the whole field, so typing again into a field overwrites it rather than
     * appending.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The message of the alert the screen shows, once it shows one. */
    private fun alertMessage(): String? {
        // Waits for a dialog that has a message view. The wait is not asserted, so if none appears
        // the function returns null and the caller's assertEquals fails.
        AppDriver.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        return ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun startedScreen(from: Activity): String? {
        // peekNextStartedActivity leaves the intent in the shadow's queue, so a later
        // nextStartedActivity can still take it.
        AppDriver.idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).peekNextStartedActivity()?.component?.className
    }

    @Test
    fun logInWithEmailAndPassword() {
        val server = AppDriver.backend()
        AppDriver.signIn(server)
        // Keeps the account that signIn made on the server but drops the saved login token, so the
        // login screen is reached signed out.
        SessionManager.getInstance().preferences.edit().remove("token_login").commit()
        val login = openLogin()
        assertTrue(login is LoginActivity)
        login.type(R.id.editEmail, "viewer@example.com")
        login.type(R.id.editPassword, "secret12")
        login.click(R.id.buttonLogin)
        // A correct login starts MainActivity, shows the Signed in toast and finishes the login
        // screen.
        assertEquals(MainActivity::class.java.name, startedScreen(login))
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast())
        assertTrue(SessionManager.getInstance().isLoggedIn())
        assertTrue(login.isFinishing)
    }

    @Test
    fun loginErrorsKeepTheScreen() {
        val server = AppDriver.backend()
        AppDriver.signIn(server)
        SessionManager.getInstance().preferences.edit().remove("token_login").commit()
        val login = openLogin()
        // Each click fixes one more field, so the alerts come in order: empty email, malformed
        // email, empty password, and then the server's refusal.
        login.click(R.id.buttonLogin)
        assertEquals(login.getString(R.string.login_error_email_phone_empty), alertMessage())
        login.type(R.id.editEmail, "not an address")
        login.click(R.id.buttonLogin)
        assertEquals(login.getString(R.string.login_error_email_or_phone), alertMessage())
        login.type(R.id.editEmail, "viewer@example.com")
        login.click(R.id.buttonLogin)
        assertEquals(login.getString(R.string.register_error_password_empty), alertMessage())
        login.type(R.id.editPassword, "wrong")
        login.click(R.id.buttonLogin)
        // This last message is the server's own text rather than a string resource.
        assertEquals("Wrong email or password", alertMessage())
        assertNull(shadowOf(login).peekNextStartedActivity())
        // No screen was started, and the session stays signed out.
        assertFalse(SessionManager.getInstance().isLoggedIn())
    }

    @Test
    fun registerFromTheLoginScreen() {
        val server = AppDriver.backend()
        val login = openLogin()
        login.click(R.id.buttonSignUp)
        val register = follow(login)
        assertTrue(register is RegisterActivity)
        register.type(R.id.editName, "New Viewer")
        register.type(R.id.editEmail, "new@example.com")
        register.type(R.id.editPhone, "0899999999")
        register.type(R.id.editPassword, "secret12")
        register.type(R.id.editPasswordConfirm, "secret13")
        register.click(R.id.buttonSignUp)
        // Confirmation that differs by one character is refused with register_password_not_march.
        assertEquals(register.getString(R.string.register_password_not_march), alertMessage())
        register.type(R.id.editPasswordConfirm, "secret12")
        register.click(R.id.buttonSignUp)
        assertEquals(MainActivity::class.java.name, startedScreen(register))
        assertEquals("Registered", ShadowToast.getTextOfLatestToast())
        assertEquals("New Viewer", server.user("new@example.com").name)
        // The name is checked both on the server and in SessionManager's user, so registering also
        // signs the user in.
        assertEquals("New Viewer", SessionManager.getInstance().getUser()!!.name)
        // the same email a second time is refused with the server's message
        val again = AppDriver.launch(Intent(register, RegisterActivity::class.java), steps = 1, waitMillis = 0)
        // A second RegisterActivity is launched directly with the same email and a different
        // phone, so only the email repeats.
        again.type(R.id.editName, "Other")
        again.type(R.id.editEmail, "new@example.com")
        again.type(R.id.editPhone, "0899999998")
        again.type(R.id.editPassword, "secret12")
        again.type(R.id.editPasswordConfirm, "secret12")
        again.click(R.id.buttonSignUp)
        // The duplicate is refused with the server's own message.
        assertEquals("This email is already registered", alertMessage())
    }

    @Test
    fun googleSignInOfANewUserPrefillsTheRegisterForm() {
        AppDriver.backend()
        System.setProperty("signin.google.id", "g-1")
        System.setProperty("signin.google.email", "g@example.com")
        System.setProperty("signin.google.name", "Gee User")
        // The profile properties are set before the login screen opens.
        val login = openLogin()
        login.click(R.id.buttonGoogle)
        val signIn = shadowOf(login).nextStartedActivityForResult
        // the sign-in screen's intent stays among the started ones; the wait below is for the next
        shadowOf(login).clearNextStartedActivities()
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        // For an email the server does not know, Google sign-in leads to RegisterActivity, whose
        // name and email fields come prefilled with the profile.
        assertEquals(RegisterActivity::class.java.name, startedScreen(login))
        val register = follow(login)
        assertEquals("Gee User", register.findViewById<EditText>(R.id.editName).text.toString())
        assertEquals("g@example.com", register.findViewById<EditText>(R.id.editEmail).text.toString())
    }

    @Test
    fun facebookSignInOfARegisteredUserFillsTheEmailAndACancelClearsLoading() {
        val server = AppDriver.backend()
        // signIn with the Facebook email makes that address a registered account.
        AppDriver.signIn(server, email = "fb@example.com")
        SessionManager.getInstance().preferences.edit().remove("token_login").commit()
        System.setProperty("signin.facebook.id", "fb-1")
        System.setProperty("signin.facebook.email", "fb@example.com")
        System.setProperty("signin.facebook.name", "Eff Bee")
        val login = openLogin() as FragmentActivity
        // The LoginFragment's viewModel is kept so its loading flag can be read directly.
        val viewModel = (login.supportFragmentManager.fragments.first() as LoginFragment).viewModel
        login.click(R.id.buttonFacebook)
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // The email field fills after the result is handled, so the test waits for it rather than
        // reading it at once.
        AppDriver.idleUntil { login.findViewById<EditText>(R.id.editEmail).text.isNotEmpty() }
        assertEquals("fb@example.com", login.findViewById<EditText>(R.id.editEmail).text.toString())
        assertEquals(false, viewModel.loading().value)
        login.click(R.id.buttonFacebook)
        AppDriver.idleUntil(200)
        // A second tap sets loading to true until a result comes back. A RESULT_CANCELED answer
        // with no data must reset it to false.
        assertEquals(true, viewModel.loading().value)
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        AppDriver.idleUntil(200)
        assertEquals(false, viewModel.loading().value)
    }

    @Test
    fun forgotPasswordOpensItsPageAndSkipOpensTheMainScreen() {
        AppDriver.backend()
        val login = openLogin()
        login.click(R.id.buttonForgot)
        // The forgot link is read from the started intent's data; nothing is launched.
        val page = shadowOf(login).nextStartedActivity
        assertEquals("https://streaming.example/forgot/password", page.data.toString())
        login.click(R.id.buttonSkip)
        // Skip goes to MainActivity without signing in and finishes the login screen.
        assertEquals(MainActivity::class.java.name, startedScreen(login))
        assertTrue(login.isFinishing)
    }
}
