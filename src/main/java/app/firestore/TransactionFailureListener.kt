/*
 * Passes a failed transaction's exception to the waiting coroutine after printing its stack trace,
 * so getOrCreateUserSync rethrows it.
 */
package app.firestore

import com.google.android.gms.tasks.OnFailureListener
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation

class TransactionFailureListener(private val continuation: CancellableContinuation<User>) : OnFailureListener {

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        continuation.resumeWith(Result.failure(e))
    }
}
