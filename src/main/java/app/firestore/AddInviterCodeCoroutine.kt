/*
 * Links the signed-in user to an inviter found by referral code. It looks up at most one user
 * whose referralCode matches and throws NoResultException when none does. It then runs a batch
 * built by CampaignBatchWriter and rereads the current user's document, returning the inviter's
 * fcmToken paired with that fresh user.
 */
package app.firestore

import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.meldavo.likes.sub4sub.datasource.NoResultException
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.tasks.await

internal suspend fun UserDataSource.addInviterCode(referralCode: String): Pair<String, User?> {
    // A signed-in user is required, because the !! throws when currentUser is null.
    val currentUserRef = usersRef.document(Firebase.auth.currentUser!!.uid)
    val inviterQuery = usersRef.whereEqualTo("referralCode", referralCode).limit(1).get().await()
    if (inviterQuery.isEmpty) throw NoResultException("Referral code is invalid!")
    val inviter = inviterQuery.toObjects(User::class.java)[0]

    val firestore = Firebase.firestore
    firestore.runBatch(CampaignBatchWriter(currentUserRef, referralCode, this, inviter)).await()

    val snapshot = currentUserRef.get().await()
    // If the user document is missing after the batch, the result is an empty token paired with
    // null.
    return if (snapshot.exists()) inviter.fcmToken to snapshot.toObject(User::class.java) else "" to null
}
