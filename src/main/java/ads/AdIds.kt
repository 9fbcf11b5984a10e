package ads

import com.google.firebase.ktx.Firebase
import app.util.AppUtils2

object AdIds {
    /**
     * Both ids are read from remote config once, when this object is first accessed.
     */
    val fullscreenAdInEarnCoinId = AppUtils2.getRemoteConfig(Firebase).getString("fullscreen_ad_in_earn_coin_id")
    val rewardAdId = AppUtils2.getRemoteConfig(Firebase).getString("reward_ad_id")
    val appAdUnitId = "ca-app-pub-0000000000000000/0000000000"
}
