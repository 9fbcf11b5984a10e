package helpers

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts an activity for a result that carries nothing.
 */
class UnitActivityContract : ActivityResultContract<Intent, Unit>() {
    override fun createIntent(context: Context, input: Intent) = input

    /**
     * The result code and data are dropped; the caller only learns that the activity returned.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
