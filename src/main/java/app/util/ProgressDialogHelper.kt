/*
 * Tracks a single blocking progress dialog shown over an activity.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * One progress dialog at a time over the screen that asks for it.
 */
class ProgressDialogHelper {

    private var dialog: Dialog? = null

    fun showProgress(activity: Activity, show: Boolean) {
        if (show) {
            // A second show while one is up, or a show on a finishing activity, does nothing.
            if (dialog?.isShowing == true || activity.isFinishing) return
            dialog = Dialog(activity).apply {
                setContentView(ProgressBar(activity))
                // The dialog is not cancelable, so only showProgress(false) closes it.
                setCancelable(false)
                show()
            }
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }
}
