/*
 * Failure listener that hands the Task's exception to a waiting Boolean continuation, so the
 * suspended caller rethrows it unchanged.
 */
package app.firestore

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class BooleanFailureResume(
    private val continuation: CancellableContinuation<Boolean>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
