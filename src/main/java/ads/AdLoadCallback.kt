/*
 * Forwards rewarded-ad load results into the owner's adEvents flow, emitting the ad on success and
 * null on failure so collectors see both outcomes.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import logging.Logger

class AdLoadCallback(
    private val owner: AdFlows
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(ex: LoadAdError) {
        Logger.debug("onAdFailedToLoad: ${ex.code} - ${ex.message}")
        owner.adEvents.tryEmit(null)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        Logger.debug("onAdLoaded: $ad")
        // False when a lagging collector leaves the buffer full, and the ad is then dropped.
        val emitted = owner.adEvents.tryEmit(ad)
        Logger.debug("onAdLoaded emitted: $emitted")
    }
}
