package contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system screen where the app of the given package may be allowed to draw over other
 * apps.
 */
class OverlayPermissionContract : ActivityResultContract<String, Unit>() {
    override fun createIntent(context: Context, input: String) =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$input"))

    /**
     * The screen returns no useful result, so callers check Settings.canDrawOverlays themselves
     * afterwards.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
