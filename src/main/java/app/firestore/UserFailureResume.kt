/*
 * Failure listener that hands the Task's exception to the waiting User? continuation, so the
 * suspended caller rethrows that exception unchanged.
 */
package app.firestore

import com.google.android.gms.tasks.OnFailureListener
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class UserFailureResume(
    private val continuation: CancellableContinuation<User?>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
