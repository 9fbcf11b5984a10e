// Stand-ins for the Mobile Ads SDK's internal classes that the app/ads files name (the SDK isn't
// served, and ads are not rebuilt): each with only the members those files call.
package com.google.android.gms.internal.ads

import android.os.IBinder
import android.webkit.WebView
import app.ads.AudioEventDispatcher
import app.ads.ListenerCall

/** A listener call of the given kind; the stand-in calls nothing. */
class bd_2(@JvmField val kind: Int) : ListenerCall<Any?> {
    override fun invoke(listener: Any?) {}
}

/** A proxy to a remote binder interface. */
open class d0_2(@JvmField val remote: IBinder, @JvmField val descriptor: String)

/** A named flag with its default value. */
class cq<T>(@JvmField val key: String, @JvmField val defaultValue: T) {
    companion object {
        @JvmStatic
        fun c(key: String, defaultValue: Boolean) = cq(key, defaultValue)

        @JvmStatic
        fun f(key: String, defaultValue: Long) = cq(key, defaultValue)
    }
}

/** The SDK's log. */
object e_2 {
    @JvmStatic
    fun n(message: String, error: Throwable?) {
        android.util.Log.e("Ads", message, error)
    }
}

/** An audio sink, with the dispatcher of its events. */
open class yf {
    @JvmField
    var T0 = AudioEventDispatcher()
}

/** Holds the web view an ad is loaded into. */
open class s8_2(@JvmField val u: WebView)

/** The result an ad callback is handed. */
open class df

/** An ad impression listener. */
open class ab_2

/** An ad's controller: p() tells whether it is active. */
open class ad_2 {
    open fun p(): Boolean = false
}

/** An ad's media view settings. */
open class mg
