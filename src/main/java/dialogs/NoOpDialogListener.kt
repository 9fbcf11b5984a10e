package dialogs

import android.content.DialogInterface

/**
 * A dialog button that only closes the dialog.
 */
object NoOpDialogListener : DialogInterface.OnClickListener {
    /**
     * Empty on purpose: an AlertDialog button closes the dialog itself after the click, so nothing
     * more is needed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
