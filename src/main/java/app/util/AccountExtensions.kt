/*
 * Small helpers for account screens: short toasts, HTML text, email and phone checks, and failing
 * a result callback.
 */
package app.util

import android.text.Spanned
import android.util.Patterns
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.result.Result

/** Shows message briefly; nothing once the fragment has left its screen. */
fun Fragment.toast(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

/** This text read as HTML. */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * matches() requires the whole string to fit the pattern, so text around an address fails.
 */
fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isPhone(): Boolean = Patterns.PHONE.matcher(this).matches()

/** Hands this result callback a failure with message. */
fun <T> ((Result<T>) -> Unit).setError(message: String?) {
    // A null message is passed on as it is.
    invoke(Result.Error(message))
}
