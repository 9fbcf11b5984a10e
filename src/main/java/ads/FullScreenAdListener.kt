package ads

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref
import t4.j_2

class FullScreenAdListener(
    private val rewardItem: Ref.ObjectRef<RewardItem>,
    private val adShower: j_2
) : FullScreenContentCallback() {
    /**
     * The reward goes to adShower only if rewardItem was set before dismissal.
     */
    override fun onAdDismissedFullScreenContent() {
        rewardItem.element?.let {
            adShower.e(it)
        }
    }
}
