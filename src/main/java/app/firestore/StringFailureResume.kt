/*
 * Failure listener that hands the Task's exception to a waiting String continuation, so the
 * suspended caller rethrows it unchanged.
 */
package app.firestore

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class StringFailureResume(
    private val continuation: CancellableContinuation<String>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
