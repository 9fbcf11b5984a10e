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

/** An ad impression listener, over x. */
open class ab_2 {
    @JvmField
    var x: Any? = null
}

/** An ad's controller: p() tells whether it is active. */
open class ad_2 {
    open fun p(): Boolean = false
}

/** An ad's media view settings. */
open class mg

/** A message builder over a message of type M, copied before its first change once built. */
abstract class mn<M, B : mn<M, B>>(defaultInstance: M) {
    @JvmField
    var v: M = defaultInstance

    @JvmField
    var w = false

    /** Makes v the builder's own copy; the stand-in's messages hold nothing to copy. */
    fun g() {}
}

/** A message with one value; the stand-in holds none. */
class nk {
    companion object {
        @JvmStatic
        fun y() = nk()

        /** Clears message's value. */
        @JvmStatic
        fun z(message: nk) {}
    }
}

/** An ad format message. */
class kl {
    companion object {
        @JvmStatic
        fun B() = kl()
    }
}

/** An ad parameters message. */
class mo {
    companion object {
        @JvmStatic
        fun y() = mo()
    }
}

/** An ad format's settings. */
open class dq

/** A string of bytes: o() is its size. */
open class zm {
    open fun o(): Int = 0

    companion object {
        @JvmField
        val v: zm = ym(ByteArray(0))
    }
}

/** Bytes held in one array. */
class ym(@JvmField val w: ByteArray) : app.ads.BytesChunk() {
    override fun o() = w.size
}

/** Two strings of bytes joined, x then y, in a tree A deep. */
class sn(@JvmField val x: zm, @JvmField val y: zm, @JvmField val A: Int) : zm() {
    override fun o() = x.o() + y.o()
}

/** A message that doesn't parse. */
class zzggm(message: String?) : java.io.IOException(message)

/** An ad's configuration, or a description of an object being built; x holds its part. */
open class id_2() {
    @JvmField
    var x: Any? = null

    private var name: String? = null

    constructor(name: String) : this() {
        this.name = name
    }

    override fun toString() = name ?: super.toString()
}

/** Holds the ad listener, at y. */
open class uf {
    @JvmField
    var y: Any? = null
}

/** Hands ad events to x. */
open class gg(@JvmField val x: app.ads.AdEventListener)

/** An ad request. */
open class `as`

/** A queue of ad requests, at v. */
open class xr {
    @JvmField
    val v: java.util.concurrent.BlockingQueue<`as`> = java.util.concurrent.LinkedBlockingQueue()
}

/** An ad listener event. */
open class vg

object hj {
    /** future's value, waiting for it without being interrupted. */
    @JvmStatic
    @Throws(java.util.concurrent.ExecutionException::class)
    fun u(future: java.util.concurrent.Future<*>): Any? {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
