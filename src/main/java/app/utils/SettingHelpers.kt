/*
 * Checks that the server answers, and supplies the click listeners for a confirm dialog's two
 * buttons.
 */
package app.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL

/**
 * Whether the app's server answers (any HTTP answer counts); the answer goes to callback on the
 * main thread. Runs the request on the calling thread.
 */
fun checkConnection(callback: (Boolean) -> Unit) {
    val connected = try {
        // The address comes from the system property api.url, with a built-in default.
        val connection = URL(System.getProperty("api.url", "https://streaming.example/api/")).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            // Any status counts, so a 404 still gives true. A 10-second timeout or any other
            // exception gives false.
            connection.responseCode > 0
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }
    // The result is posted, so callback runs later on the main thread even when the caller is
    // already there.
    Handler(Looper.getMainLooper()).post { callback(connected) }
}

/** The confirm button of a confirm dialog (title, message): runs onConfirm. */
class LogoutConfirmListener(
    title: String, message: String, context: Context, private val onConfirm: () -> Unit, onCancel: (() -> Unit)?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onConfirm()
    }
}

/** The cancel button of a confirm dialog (title, message): runs onCancel, if any, and closes the dialog. */
class LogoutCancelListener(
    title: String, message: String, context: Context, onConfirm: () -> Unit, private val onCancel: (() -> Unit)?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onCancel?.invoke()
        // onCancel runs before the dialog is closed.
        dialog.dismiss()
    }
}
