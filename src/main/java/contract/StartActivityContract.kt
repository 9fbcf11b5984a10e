/*
 * Uses the given Intent unchanged as the one to launch, and wraps the returned result code and
 * nullable Intent in an ActivityResult without interpreting them.
 */
package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(
        context: Context,
        input: @JvmSuppressWildcards Intent
    ): @JvmSuppressWildcards Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
