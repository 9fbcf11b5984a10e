/*
 * Maps a typed input to an Intent, and a result code plus optional Intent back to a typed output;
 * getSynchronousResult returns null unless overridden.
 */
package contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    abstract fun createIntent(
        context: Context,
        input: @JvmSuppressWildcards I
    ): Intent

    abstract fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): O

    class SynchronousResult<T>(val value: T)
}
