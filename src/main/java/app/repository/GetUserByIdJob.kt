/*
 * Looks up a user by id through the data source; userState stays unchanged.
 */
package app.repository

import app.firestore.getUserById
import com.meldavo.likes.sub4sub.models.User

suspend fun getUserByIdJob(userRepository: UserRepository, userId: String): User? {
    return getUserById(userRepository.dataSource, userId)
}
