package app.firestore

import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import kotlinx.coroutines.tasks.await

internal suspend fun receiveReferralReward(dataSource: UserDataSource, coupon: ReferralCoupon): Boolean {
    dataSource.referralCouponsRef
            .document(coupon.id)
            .update("used", true)
            .await()

    dataSource.usersRef
            .document(Firebase.auth.currentUser!!.uid)
            .update("totalCoins", FieldValue.increment(Firebase.remoteConfig.getLong("referral_code_reward")))
            .await()
    return true
}
