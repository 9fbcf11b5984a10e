/*
 * Loads the signed-in user's document, then publishes a Success state. The document read is
 * bridged into a suspend call: success, failure and cancel listeners running on the main thread
 * receive the continuation and resume it. A blank current uid resumes with an
 * IllegalStateException at once, so the call throws and no state is published.
 */
package app.viewmodel

import app.main.State
import app.repository.FetchUserCancelListener
import app.repository.FetchUserFailureListener
import app.repository.FetchUserSuccessListener
import app.repository.UserRepository
import com.google.android.gms.tasks.TaskExecutors
import com.meldavo.likes.sub4sub.models.User
import com.meldavo.likes.sub4sub.viewmodels.MainViewModel
import format.AsyncResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

suspend fun getUserInfo(viewModel: MainViewModel) {
    val repository = viewModel.userRepository
    suspendCancellableCoroutine<User?> { continuation ->
        if (UserRepository.getCurrentUserUid(repository).isBlank()) {
            continuation.resumeWithException(IllegalStateException("Current user id is empty"))
            return@suspendCancellableCoroutine
        }
        repository.localStore.document(UserRepository.getCurrentUserUid(repository))
            .get()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, FetchUserSuccessListener(repository, continuation))
            .addOnFailureListener(TaskExecutors.MAIN_THREAD, FetchUserFailureListener(continuation))
            .addOnCanceledListener(TaskExecutors.MAIN_THREAD, FetchUserCancelListener(continuation))
    }
    // The suspended User value is discarded, and the state is built from userFlow's current value
    // instead.
    viewModel.updateState { AsyncResult.Success(State(viewModel.userFlow.value)) }
}
