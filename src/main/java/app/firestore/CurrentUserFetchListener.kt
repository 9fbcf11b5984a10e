/*
 * Chains a read after a write: when the earlier Void task succeeds, it fetches userDocRef. It then
 * attaches main-thread success, failure and cancel listeners, all resuming the same User?
 * continuation.
 */
package app.firestore

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.DocumentReference
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation

internal class CurrentUserFetchListener(
    private val userDocRef: DocumentReference,
    private val continuation: CancellableContinuation<User?>,
) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        // Each of the three listeners handles a distinct Task outcome, so the continuation resumes
        // exactly once.
        userDocRef.get().apply {
            addOnSuccessListener(TaskExecutors.MAIN_THREAD, UserSuccessResume(continuation))
            addOnFailureListener(TaskExecutors.MAIN_THREAD, UserFetchFailureResume(continuation))
            addOnCanceledListener(TaskExecutors.MAIN_THREAD, CancelUserQueryResume(continuation))
        }
    }
}
