/*
 * Lists the referral coupons where the signed-in user is the inviter and used is not true,
 * returning an empty list when none match.
 */
package app.firestore

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import kotlinx.coroutines.tasks.await

internal suspend fun UserDataSource.fetchReferralCoupons(): List<ReferralCoupon> {
    val userId = Firebase.auth.currentUser!!.uid
    val snapshot = referralCouponsRef
        .whereEqualTo("inviterId", userId)
        .whereNotEqualTo("used", true)
        .get()
        .await()
    return if (snapshot.isEmpty) emptyList() else snapshot.toObjects(ReferralCoupon::class.java)
}
