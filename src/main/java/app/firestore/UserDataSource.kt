package app.firestore

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.suspendCancellableCoroutine

class UserDataSource(val usersRef: CollectionReference, val campaignsRef: CollectionReference, val likesRef: CollectionReference, val referralCouponsRef: CollectionReference, dispatcher: ud.c0_2) {

    suspend fun updateDailyRewards(userId: String, totalCoins: Long, shouldResetTheDates: Boolean): s8.f_2 =
        suspendCancellableCoroutine {
            val rewards = s8.f_2.f()
            val data = if (shouldResetTheDates) {
                usersRef.document(userId)
                    .update("receivedRewardDatesInARow", FieldValue.delete(),
                        "receivedRewardDatesInARow", FieldValue.arrayUnion(rewards),
                        "totalCoins", FieldValue.increment(totalCoins),
                        "dailyRewardsUpdatedAt", FieldValue.serverTimestamp())
            } else {
                usersRef.document(userId)
                    .update("receivedRewardDatesInARow", FieldValue.arrayUnion(rewards),
                        "totalCoins", FieldValue.increment(totalCoins),
                        "dailyRewardsUpdatedAt", FieldValue.serverTimestamp())
            }

            data.addOnSuccessListener(UpdateSuccessListener(it, rewards))
                .addOnCanceledListener(UpdateCancelListener(it))
                .addOnFailureListener(UpdateFailureListener(it))
        }
}
