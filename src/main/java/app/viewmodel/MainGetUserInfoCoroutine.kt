package app.viewmodel

import app.main.UserMenuState
import app.repository.FetchUserCancelListener
import app.repository.FetchUserFailureListener
import app.repository.FetchUserSuccessListener
import com.meldavo.likes.sub4sub.viewmodels.MainViewModel
import format.AsyncResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

suspend fun getUserInfo(viewModel: MainViewModel) {
    val repository = viewModel.userRepository
    suspendCancellableCoroutine<Unit> { continuation ->
        if (repository.getCurrentUserUid().isBlank()) {
            // A blank uid fails at once without a lookup, so the state update below never runs.
            continuation.resumeWithException(IllegalStateException("Current user id is empty"))
            return@suspendCancellableCoroutine
        }
        // The uid is read again here; the listeners decide whether the suspension resumes or
        // throws.
        repository.localStore.k(repository.getCurrentUserUid())
            .a()
            .g(y6.f_2.a, FetchUserSuccessListener(repository, continuation))
            .e(y6.f_2.a, FetchUserFailureListener(continuation))
            .a(y6.f_2.a, FetchUserCancelListener(continuation))
    }
    // Reached only after a normal resume; the user is read from userFlow at this point.
    viewModel.updateState { AsyncResult.Success(UserMenuState(viewModel.userFlow.value)) }
}
