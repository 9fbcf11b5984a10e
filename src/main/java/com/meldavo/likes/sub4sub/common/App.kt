package com.meldavo.likes.sub4sub.common

import a5.j0_2
import android.os.RemoteException
import b6.b_2
import com.google.android.gms.internal.ads.a9_2
import com.google.android.gms.internal.ads.jd_2
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.ads.ag
import app.ads.bf
import app.ads.qe_2
import app.di.HiltBaseApplication
import t4.k_2

class App : HiltBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

        // Initializes the mobile ads SDK once per process
        val adsSettings = bf.a()
        // The flags are read and set under lock b, so at most one caller runs this block while d
        // and e are false.
        synchronized(adsSettings.b) {
            if (!adsSettings.d && !adsSettings.e) {
                // d is set before the work, so a RemoteException still leaves it set and the block
                // is not retried.
                adsSettings.d = true
                try {
                    // Creates the shared instance on first use.
                    if (jd_2.w == null) {
                        jd_2.w = jd_2(11)
                    }
                    jd_2.w.k(this, null)
                    adsSettings.c(this)
                    adsSettings.c.m1(a9_2())
                    adsSettings.c.b()
                    adsSettings.c.O3(null, b_2<Any>(null))
                    ag.a(this)
                    if (!qe_2.d.c.a(ag.i3) && !adsSettings.b().endsWith("0")) {
                        j0_2.d("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        adsSettings.g = jd_2(adsSettings)
                    }
                } catch (e: RemoteException) {
                    // Ads initialization failures are ignored
                }
            }
        }

        // Copied into a mutable ArrayList below before being passed to k_2.
        val testDevices = listOf(
            "B3EEABB8EE11C2BE770B684D95219ECB",
            "0BB92D03950E491D93FA51DFED86D9E4",
            "7C86E43967A91D19893DF8F09B587B2B"
        )
        val testDeviceIds = ArrayList<String>()
        testDeviceIds.clear()
        testDeviceIds.addAll(testDevices)
        val requestConfiguration = k_2(-1, -1, null, testDeviceIds)

        // Applies the request configuration with the test devices
        val requestSettings = bf.a()
        // Uses the same lock b as the initialization block, so this assignment cannot interleave
        // with it.
        synchronized(requestSettings.b) {
            requestSettings.f = requestConfiguration
        }
    }
}
