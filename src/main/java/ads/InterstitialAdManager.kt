/*
 * Loads, caches and shows one interstitial ad at a time, keeping a minimum gap between shows that
 * Remote Config sets. loadInterstitial starts a request only when no ad is cached or pending.
 * showInterstitial checks the gap against a stored timestamp and shows the cached ad; after
 * dismissal or a failed show, it schedules a reload after half the interval. The caller's
 * DismissCallback fires whether the ad was skipped for the gap, missing, failed to show or was
 * dismissed.
 */
package ads

import com.google.firebase.ktx.Firebase
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import revenue.PaidEventListeners
import app.util.AndroidUtils
import java.util.concurrent.TimeUnit

class InterstitialAdManager(private val scope: CoroutineScope) {
    /**
     * Multi-process storage, so the last-show timestamp, and with it the gap check, is shared
     * across the app's processes.
     */
    private val prefs = MMKV.mmkvWithID("ad-manager-shared-pref", MMKV.MULTI_PROCESS_MODE)!!

    private var interstitialAd: InterstitialAd? = null
    /**
     * Non-null while a load is pending; both load callbacks reset it so that a later call can load
     * again.
     */
    private var adRequest: AdRequest? = null

    fun autoReloadWithDelay(context: Context, reload: Boolean) {
        val interval = AndroidUtils.getRemoteConfig(Firebase).getLong("fullscreen_ad_interval_in_seconds")
        scope.launch {
            // Waits half the interval: for example, 60 s gives a 30 s delay before loading on the
            // main thread.
            val delayTime = interval / 2L
            delay(TimeUnit.SECONDS.toMillis(delayTime))
            Logger.debug("start reloading fullscreen ad... after delay ${interval / 2}s")
            withContext(Dispatchers.Main) {
                loadInterstitial(context, reload)
            }
        }
    }

    fun loadInterstitial(context: Context, reload: Boolean) {
        // Only load when no ad is cached, the flag is off and no request is in flight
        if (interstitialAd == null && !reload) {
            if (adRequest != null) return
            val adId = AdIds.fullscreenAdInEarnCoinId
            adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                adId,
                adRequest!!,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(ex: LoadAdError) {
                        Logger.debug("onAdFailedToLoad: $ex")
                        interstitialAd = null
                        adRequest = null
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        Logger.debug("onAdLoaded")
                        interstitialAd = ad
                        adRequest = null
                    }
                }
            )
        }
    }

    fun showInterstitial(activity: Activity, event: DismissCallback, reload: Boolean) {
        // Elapsed time since the last show. With no stored time, the default 0 makes the gap huge,
        // so the first show passes. For example, with a 60 s interval and a show 45 s ago, 45 <
        // 60, so the ad is skipped and the callback fires at once.
        val duration =
            System.currentTimeMillis() - prefs.getLong("last_time_show_full_screen_ad", 0L)
        val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration)
        val adIntervalInSeconds = AndroidUtils.getRemoteConfig(Firebase).getLong("fullscreen_ad_interval_in_seconds")
        if (durationInSeconds < adIntervalInSeconds) {
            AndroidUtils.logEvent("ignore_show_ad_because_ad_interval", null)
            event.onDismissed()
            return
        }

        val context = activity.applicationContext

        interstitialAd?.run {
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    // Cleared first, because loadInterstitial skips loading while an ad is cached.
                    interstitialAd = null
                    event.onDismissed()
                    autoReloadWithDelay(context, reload)
                }

                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    event.onDismissed()
                    autoReloadWithDelay(activity.applicationContext, reload)
                }

                override fun onAdShowedFullScreenContent() {
                    // The timestamp is taken when the ad appears, not when it closes.
                    prefs.putLong(
                        "last_time_show_full_screen_ad",
                        System.currentTimeMillis()
                    )
                }
            }
            interstitialAd?.setOnPaidEventListener(PaidEventListeners.DEFAULT)
            interstitialAd?.show(activity)
        } ?: run {
            event.onDismissed()
        }
    }

    interface DismissCallback {
        fun onDismissed()
    }
}
