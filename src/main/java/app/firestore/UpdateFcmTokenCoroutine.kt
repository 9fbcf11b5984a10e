/*
 * Writes fcmToken into the given user's document and awaits it, doing nothing when userId is
 * empty.
 */
package app.firestore

import kotlinx.coroutines.tasks.await

internal suspend fun UserDataSource.updateFcmToken(userId: String, fcmToken: String) {
    if (userId.isEmpty()) return

    usersRef.document(userId).update("fcmToken", fcmToken).await()
}
