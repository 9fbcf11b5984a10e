package app.repository

import app.firestore.receiveReferralReward
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Redeems an inviter's referral coupon: marks it used and credits Remote Config's
 * referral_code_reward, shown as a reward, unless it was used already; the coupons left unused
 * are fetched again.
 */
class ReceiveReferralRewardContinuation(
    private val userRepository: UserRepository,
    private val coupon: ReferralCoupon,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Coins are credited only when this call redeemed the coupon.
        val rewarded = receiveReferralReward(userRepository.dataSource, coupon)
        if (rewarded) {
            val coins = Firebase.remoteConfig.getLong("referral_code_reward")
            userRepository.userState.update { it.copy().increaseCoin(coins) }
            userRepository.rewardChannel.emit(coins)
        }
        // The unused coupons are fetched again either way, so the list drops the coupon just used.
        userRepository.fetchReferralUnusedCoupons()
        return rewarded
    }
}
