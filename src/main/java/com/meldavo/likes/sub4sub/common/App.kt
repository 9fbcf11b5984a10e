package com.meldavo.likes.sub4sub.common

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.di.HiltBaseApplication

class App : HiltBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

        // Initializes the mobile ads SDK once per process
        MobileAds.initialize(this)

        // Copied into a mutable ArrayList below before being passed to the request configuration.
        val testDevices = listOf(
            "B3EEABB8EE11C2BE770B684D95219ECB",
            "0BB92D03950E491D93FA51DFED86D9E4",
            "7C86E43967A91D19893DF8F09B587B2B"
        )
        val testDeviceIds = ArrayList<String>()
        testDeviceIds.clear()
        testDeviceIds.addAll(testDevices)
        val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()

        // Applies the request configuration with the test devices
        MobileAds.setRequestConfiguration(requestConfiguration)
    }
}
