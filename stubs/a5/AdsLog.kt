// Stand-ins for the ad SDK's log and settings that app/tasks/DispatchTask names (ads are not
// rebuilt).
package a5

import android.util.Log

object j0_2 {
    @JvmField
    val a = app.ads.sc0()

    @JvmStatic
    fun h(message: String, error: Throwable?) {
        Log.e("Ads", message, error)
    }

    @JvmStatic
    fun c(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun f(message: String) {
        Log.w("Ads", message)
    }

    @JvmStatic
    fun b() {}
}

/** The SDK's stored settings: o() those of the app. */
class n0_2 {
    private val app = AppSettings()

    fun o() = app

    class AppSettings {
        /** The mediation configs, by ad unit. */
        @JvmField
        val c = mutableMapOf<String, com.google.android.gms.internal.ads.y8_2>()

        /** The stored app id, if any. */
        @JvmField
        var e: String? = null
    }
}
