package com.velnetra.library.ad_manager.model

import ya.b_2

/**
 * Every field is private and has a default, so AdConfiguration() builds a complete configuration
 * without any supplied values.
 */
data class AdConfiguration(

    @b_2("is_enable_preload_interstitial")
    private val isEnabledPreloadingInterstitial:Boolean = true,

    @b_2("refresh_native_ad_interval")
    private val refreshNativeAdInterval: Long = 240L,

    @b_2("should_refresh_native_ad")
    private val shouldRefreshNativeAd: Boolean = true,

    @b_2("reload_failed_ad_fan")
    private val reloadFailedAdFan: Boolean = true,

    @b_2("reload_failed_ad_admob")
    private val reloadFailedAdAdmob: Boolean = false,

    @b_2("show_fullscreen_ad_on_resume")
    private val showFullscreenAdOnResume: Boolean = false,

    @b_2("show_native_ads")
    private val showNativeAds: Boolean = true,

    @b_2("full_screen_ad_interval_in_seconds")
    private val fullscreenAdIntervalInSeconds: Long = 240,

    @b_2("enable_app_open_ad")
    private val enableAppOpenAd: Boolean = false,

    @b_2("is_enabled_exit_ad")
    private val isEnableExitAd: Boolean = false
)
