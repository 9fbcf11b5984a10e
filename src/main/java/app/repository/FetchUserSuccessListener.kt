/*
 * Completes a suspended fetch of the user document by mapping the snapshot to User, storing it in
 * the repository's userState and then passing it to the waiting continuation.
 */
package app.repository

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FetchUserSuccessListener(
    val userRepository: UserRepository,
    val continuation: CancellableContinuation<User>
) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(documentSnapshot: DocumentSnapshot) {
        val fetchedUser = documentSnapshot.toObject(User::class.java)

        // A missing or unmappable document resumes with IllegalStateException and returns, so
        // userState keeps its previous value.
        val nonNullUser = fetchedUser ?: run {
            continuation.resumeWithException(IllegalStateException())
            return
        }

        Logger.debug("fetchedUserInfo: $")

        val user = nonNullUser

        userRepository.userState.update { user }

        continuation.resume(user)
    }


}
