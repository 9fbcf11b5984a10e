/*
 * Passes a failed Task's exception to the waiting Long continuation, which rethrows it in the
 * suspended caller.
 */
package app.firestore

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class LongFailureResume(
    private val continuation: CancellableContinuation<Long>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
