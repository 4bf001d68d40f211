/*
 * Supplies the click and cancel listeners of an error dialog. Both are built with the same
 * message, context and two callbacks, so one set of arguments can wire both.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface

/**
 * The OK button of an error dialog: runs onConfirm, or onCancel for any other button.
 */
class ErrorDialogPositiveListener(
    val message: String?,
    val context: Context,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The negative and neutral buttons, and any other button code, also run onCancel.
        if (which == DialogInterface.BUTTON_POSITIVE) onConfirm() else onCancel()
    }
}

/**
 * An error dialog closed without a button: runs onCancel.
 */
class ErrorDialogCancelListener(
    val message: String?,
    val context: Context,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        onCancel()
    }
}
