/*
 * Shows a one-button message dialog built with MaterialAlertDialogBuilder.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's message dialogs.
 */
object DialogUtils {

    /**
     * Shows message with an OK button that runs listener; nothing without a live screen.
     */
    @JvmStatic
    fun showAlert(context: Context?, message: String, listener: DialogInterface.OnClickListener?) {
        // A finishing activity is skipped, since a dialog cannot be shown over a closing window;
        // other contexts are used as they are.
        if (context == null || (context as? Activity)?.isFinishing == true) return
        MaterialAlertDialogBuilder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }
}
