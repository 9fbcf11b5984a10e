/*
 * Grants the referral reward to the signed-in user, reading the coupon before any write as
 * Firestore transactions require.
 */
package app.firestore

import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import kotlinx.coroutines.tasks.await

/**
 * Marks the coupon used and credits the reward in one transaction; a coupon used already credits
 * nothing and gives false.
 */
internal suspend fun receiveReferralReward(dataSource: UserDataSource, coupon: ReferralCoupon): Boolean {
    val couponRef = dataSource.referralCouponsRef.document(coupon.id)
    return Firebase.firestore.runTransaction { transaction ->
        val unused = transaction.get(couponRef).getBoolean("used") != true
        if (unused) {
            transaction.update(couponRef, "used", true)
            // The amount comes from the Remote Config key referral_code_reward, which reads as 0
            // when no value is set.
            transaction.update(dataSource.usersRef.document(Firebase.auth.currentUser!!.uid),
                    "totalCoins", FieldValue.increment(Firebase.remoteConfig.getLong("referral_code_reward")))
        }
        unused
    }.await()
}
