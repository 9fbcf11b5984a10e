package earncoin

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * A dialog that shows a spinner, and a message, while work runs.
 */
class LoadingDialog(private val context: Context) {
    private var dialog: AlertDialog? = null

    /**
     * While a dialog is open, a second show only swaps the message, so spinners never stack; the
     * user cannot cancel it.
     */
    fun show(message: String = "") {
        dialog?.setMessage(message) ?: run {
            dialog = AlertDialog.Builder(context).setView(ProgressBar(context)).setMessage(message).setCancelable(false).show()
        }
    }

    /**
     * Clearing the field lets the next show build a fresh dialog.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
