/*
 * Holds the Firestore collection references that the app's data functions use, and wraps two
 * Task-based user writes as suspending calls. Each call starts its Firestore operation inside
 * suspendCancellableCoroutine. It then hands the continuation to listener objects, which resume it
 * with a value, an exception or a cancellation failure.
 */
package app.firestore

import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class UserDataSource(@JvmField val usersRef: CollectionReference, @JvmField val campaignsRef: CollectionReference, @JvmField val campaignPoolRef: CollectionReference, @JvmField val referralCouponsRef: CollectionReference, dispatcher: CoroutineDispatcher) {

    /**
     * Reads the user in a transaction, or creates it with a new referral code; either way the
     * stored FCM token becomes fcmToken.
     */
    suspend fun getOrCreateUserSync(userId: String, fcmToken: String): User = suspendCancellableCoroutine {
        // Shared by the transaction, which fills it, and the success listener, which reads it
        // after commit.
        val userHolder = Ref.ObjectRef<User>()
        // Eight characters drawn at random from a 32-symbol alphabet, giving 32^8 possible codes;
        // it is used only when the user is new or has an empty code.
        val referralCode = (1..8).map { REFERRAL_CODE_CHARS[Random.nextInt(REFERRAL_CODE_CHARS.length)] }.joinToString("")
        Firebase.firestore.runTransaction(CreateUserTransaction<Any>(userHolder, this, userId, referralCode, fcmToken))
            .addOnSuccessListener(TransactionSuccessListener(it, userHolder))
            .addOnFailureListener(TransactionFailureListener(it))
            .addOnCanceledListener(TransactionCancelListener(it))
    }

    /**
     * Adds totalCoins to the balance and records this reward time; shouldResetTheDates starts a
     * new run of dates instead of extending the current one.
     */
    suspend fun updateDailyRewards(userId: String, totalCoins: Long, shouldResetTheDates: Boolean): Timestamp =
        suspendCancellableCoroutine {
            val rewards = Timestamp.now()
            // Example: with a reset, receivedRewardDatesInARow becomes [now]; without one, now is
            // appended, and arrayUnion skips it if an equal Timestamp is already stored.
            val data = if (shouldResetTheDates) {
                usersRef.document(userId)
                    .update("receivedRewardDatesInARow", listOf(rewards),
                        "totalCoins", FieldValue.increment(totalCoins),
                        "dailyRewardsUpdatedAt", FieldValue.serverTimestamp())
            } else {
                usersRef.document(userId)
                    .update("receivedRewardDatesInARow", FieldValue.arrayUnion(rewards),
                        "totalCoins", FieldValue.increment(totalCoins),
                        "dailyRewardsUpdatedAt", FieldValue.serverTimestamp())
            }

            // Cancelling the coroutine does not cancel the write, since no cancellation handler is
            // registered here.
            data.addOnSuccessListener(UpdateSuccessListener(it, rewards))
                .addOnCanceledListener(UpdateCancelListener(it))
                .addOnFailureListener(UpdateFailureListener(it))
        }

    private companion object {
        const val REFERRAL_CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
