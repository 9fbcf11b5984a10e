/*
 * Publishes rewarded-ad load results on a shared flow and shows rewarded ads, holding back the
 * reward until the ad is dismissed.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AdFlows {
    /**
     * With no replay, one extra buffer slot lets tryEmit from load callbacks succeed while a
     * collector lags.
     */
    val adEvents = MutableSharedFlow<RewardedAd?>(
        extraBufferCapacity = 1
    )
    val adEventsShared = adEvents.asSharedFlow()
    val prefs: MMKV = MMKV.defaultMMKV()

    /** Shows the ad; the earned reward reaches the listener once the ad is dismissed. */
    fun showRewardedAd(activity: Activity, ad: RewardedAd, listener: OnUserEarnedRewardListener) {
        // The show callback fills this, and FullScreenAdListener reads it on dismissal.
        val earned = kotlin.jvm.internal.Ref.ObjectRef<RewardItem>()
        ad.fullScreenContentCallback = FullScreenAdListener(earned, listener)
        ad.show(activity) { earned.element = it }
    }
}
