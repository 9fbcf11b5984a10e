/*
 * Fetches one user document by id and maps it to User, returning null when no such document
 * exists.
 */
package app.firestore

import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.tasks.await

internal suspend fun getUserById(dataSource: UserDataSource, userId: String) =
        dataSource.usersRef.document(userId).get().await().let {
            if (it.exists()) {
                it.toObject(User::class.java)
            } else {
                null
            }
        }
