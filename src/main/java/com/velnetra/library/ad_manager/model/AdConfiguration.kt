/*
 * Holds ad behavior settings read from JSON by Gson, with each SerializedName key letting the
 * Kotlin property name differ from the JSON field.
 */
package com.velnetra.library.ad_manager.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists on the JVM; Gson can use it,
 * and keys missing from the JSON then keep these defaults.
 */
data class AdConfiguration(

    @SerializedName("is_enable_preload_interstitial")
    private val isEnabledPreloadingInterstitial:Boolean = true,

    @SerializedName("refresh_native_ad_interval")
    private val refreshNativeAdInterval: Long = 240L,

    @SerializedName("should_refresh_native_ad")
    private val shouldRefreshNativeAd: Boolean = true,

    @SerializedName("reload_failed_ad_fan")
    private val reloadFailedAdFan: Boolean = true,

    @SerializedName("reload_failed_ad_admob")
    private val reloadFailedAdAdmob: Boolean = false,

    @SerializedName("show_fullscreen_ad_on_resume")
    private val showFullscreenAdOnResume: Boolean = false,

    @SerializedName("show_native_ads")
    private val showNativeAds: Boolean = true,

    @SerializedName("full_screen_ad_interval_in_seconds")
    private val fullscreenAdIntervalInSeconds: Long = 240,

    @SerializedName("enable_app_open_ad")
    private val enableAppOpenAd: Boolean = false,

    @SerializedName("is_enabled_exit_ad")
    private val isEnableExitAd: Boolean = false
)
