package ads

import com.google.android.gms.ads.rewarded.RewardedAd
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AdFlows {
    /**
     * There is no replay, so an ad reaches only current collectors. The extra slot lets tryEmit
     * succeed without suspending.
     */
    val adEvents = MutableSharedFlow<RewardedAd?>(
        extraBufferCapacity = 1
    )
    val adEventsShared = adEvents.asSharedFlow()
    val prefs: MMKV = MMKV.defaultMMKV()
}
