/*
 * Hands the reward stored in the shared ref to the listener when the ad is dismissed; if no reward
 * was earned, the ref is still null and nothing is delivered.
 */
package ads

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

class FullScreenAdListener(
    private val rewardItem: Ref.ObjectRef<RewardItem>,
    private val adShower: OnUserEarnedRewardListener
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        rewardItem.element?.let {
            adShower.onUserEarnedReward(it)
        }
    }
}
