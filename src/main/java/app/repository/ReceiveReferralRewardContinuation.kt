package app.repository

import app.firestore.receiveReferralReward
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import kotlinx.coroutines.CoroutineScope

/**
 * Redeems an inviter's referral coupon: marks it used and credits Remote Config's
 * referral_code_reward.
 */
class ReceiveReferralRewardContinuation(
    private val userRepository: UserRepository,
    private val coupon: ReferralCoupon,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = receiveReferralReward(userRepository.dataSource, coupon)
}
