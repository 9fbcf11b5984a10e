/*
 * Holds ad unit IDs, two of which are read from Firebase Remote Config when the object is first
 * accessed.
 */
package ads

import com.google.firebase.ktx.Firebase
import app.util.AndroidUtils

object AdIds {
    val fullscreenAdInEarnCoinId = AndroidUtils.getRemoteConfig(Firebase).getString("fullscreen_ad_in_earn_coin_id")
    val rewardAdId = AndroidUtils.getRemoteConfig(Firebase).getString("reward_ad_id")
    val appAdUnitId = "ca-app-pub-0000000000000000/0000000000"
}
