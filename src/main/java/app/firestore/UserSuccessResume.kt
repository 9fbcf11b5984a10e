/*
 * Resumes the User? continuation with the snapshot mapped to User. A snapshot of a missing
 * document yields null rather than an exception.
 */
package app.firestore

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class UserSuccessResume(
    private val continuation: CancellableContinuation<User?>,
) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(result: DocumentSnapshot) {
        continuation.resume(result.toObject(User::class.java))
    }
}
