package app.repository

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Forwards the task's exception unchanged to the suspended Long caller.
 */
class ResumeOnFailureListener(private val continuation: CancellableContinuation<Long>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The caller receives the task's own exception, unwrapped.
        continuation.resumeWithException(e)
    }
}
