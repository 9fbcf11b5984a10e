package dialogs

import android.content.DialogInterface
import com.meldavo.likes.sub4sub.ui.features.earncoin.EarnCoinActivity

/**
 * Watch again: opens the campaign's video once more.
 */
class RetryClickListener(private val activity: EarnCoinActivity, private val kind: Int) : DialogInterface.OnClickListener {
    /**
     * Neither the dialog nor which button was pressed is used; only the activity call matters.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.openVideoOrRequestOverlay()
    }
}
