/*
 * Looks up or creates the stored user for a signed-in Firebase account by running
 * getOrCreateUserJob with its uid on the IO dispatcher, then sets the login state to Empty.
 */
package app.viewmodel

import app.repository.getOrCreateUserJob
import com.google.firebase.auth.FirebaseUser
import com.meldavo.likes.sub4sub.viewmodels.LoginViewModel
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getOrCreateUser(viewModel: LoginViewModel, user: FirebaseUser) {
    val repository = viewModel.userRepository
    val userId = user.uid
    withContext(Dispatchers.IO) { getOrCreateUserJob(repository, userId) }
    viewModel.updateState { AsyncResult.Empty }
}
