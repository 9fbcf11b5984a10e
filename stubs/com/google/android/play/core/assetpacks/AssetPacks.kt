// Stand-ins for Play asset delivery's pack state and intent target that app/ads/DispatchRunnable
// names (Play asset delivery isn't rebuilt): plain types with the members it calls.
package com.google.android.play.core.assetpacks

import android.content.Context
import android.content.Intent

open class AssetPackState

/** Hands an intent to b, with the context c. */
class h_2(@JvmField val b: Receiver, @JvmField val c: Context) {
    fun interface Receiver {
        fun a(context: Context, intent: Intent)
    }
}
