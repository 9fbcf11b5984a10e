/*
 * Fetches the messaging token, gets or creates the user record with it, and makes that user the
 * current userState value.
 */
package app.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

suspend fun getOrCreateUserJob(userRepository: UserRepository, userId: String) {
    val token = Firebase.messaging.token.await()

    val user = userRepository.dataSource.getOrCreateUserSync(userId, token ?: "")

    userRepository.userState.update { user }
}
