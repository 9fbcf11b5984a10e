/*
 * Resumes updateDailyRewards with the update task's exception, which the caller then sees thrown
 * at its suspension point.
 */
package app.firestore

import com.google.firebase.Timestamp
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class UpdateFailureListener(private val continuation: CancellableContinuation<Timestamp>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
