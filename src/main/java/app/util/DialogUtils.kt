package app.util

import android.app.Activity
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's message dialogs.
 */
object DialogUtils {

    /**
     * Shows message with an OK button that runs listener; nothing when there is no activity.
     */
    @JvmStatic
    fun showAlert(activity: Activity?, message: String, listener: DialogInterface.OnClickListener?) {
        if (activity == null || activity.isFinishing) return
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }
}
