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

    /** The message built. */
    fun i(): M {
        // w is set, but g() copies nothing, so changes made after i() still reach the message it
        // returned.
        w = true
        return v
    }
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

/** An ad format's settings, or an ad error as the SDK hands it on. */
open class dq {
    companion object {
        @JvmStatic
        fun a(error: c4.a_2): Any = error
    }
}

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

// The types app/tasks/DispatchTask names.

/** Delivers messages on the ad SDK's thread. */
object i0_2 {
    @JvmStatic
    @Throws(zzaeg::class)
    fun I(message: n0_2) = message.run()
}

/** A message to deliver. */
fun interface n0_2 {
    fun run()
}

class zzaeg(message: String?) : Exception(message)

class zzfaw(cause: Throwable) : Exception(cause)

/** A counter, guarded by w. */
open class s0_2 {
    @JvmField
    val w = Any()

    @JvmField
    var x = 0
}

/** A media loader of player y. */
open class u1_2(@JvmField val y: app.ads.q8_2)

/** A listener over w; or the ad and view it is made for. */
open class ud_2(@JvmField val w: Any?) {
    constructor(ad: app.ads.m60, view: android.view.ViewGroup) : this(ad as Any)
}

open class nd_2

fun interface j9_2 {
    @Throws(android.os.RemoteException::class)
    fun p0(error: Any?)
}

/** Sends video commands to u. */
open class dd_2(@JvmField val u: app.ads.sk)

/** Starts the mediation adapters: u the context, w their registry, x the adapter factory. */
open class kd_2(@JvmField val u: android.content.Context, @JvmField val w: Registry, @JvmField val x: Factory) {
    class Registry {
        @JvmField
        val b = java.util.concurrent.atomic.AtomicReference<Any?>()
    }

    fun interface Factory {
        @Throws(zzfaw::class)
        fun a(name: String, settings: org.json.JSONObject): app.ads.md0?
    }
}

fun interface m8_2 {
    @Throws(android.os.RemoteException::class)
    fun g2(value: Any?)
}

interface nc_2 {
    fun a(value: String)

    fun b(error: Exception)
}

/** A mediation config: its networks. */
open class y8_2 {
    @JvmField
    val a = mutableListOf<x8_2>()
}

/** A network: the adapters it names, and their settings g. */
open class x8_2 {
    @JvmField
    val a = mutableListOf<String>()

    @JvmField
    var g: String? = null
}

/** An adapter, a, and whether it has been started. */
open class pg(@JvmField val a: Adapter) {
    private var started = false

    fun a() = started

    interface Adapter {
        fun K(): Boolean

        fun f3(context: b6.b_2<*>, listener: cf, values: List<String>)
    }
}

open class cf

/** The ad record of a page. */
class oo {
    @JvmField
    var image: lo? = null

    companion object {
        @JvmStatic
        fun H(record: oo, image: lo) {
            record.image = image
        }
    }
}

/** An image message: its bytes. */
class lo {
    @JvmField
    var bytes: zm = zm.v

    class Builder : mn<lo, Builder>(lo())

    companion object {
        @JvmStatic
        fun u(): mn<*, *> = Builder()

        @JvmStatic
        fun y(image: lo, bytes: zm) {
            image.bytes = bytes
        }

        /** Clears the image's width. */
        @JvmStatic
        fun x(image: lo) {}

        /** Clears the image's height. */
        @JvmStatic
        fun z(image: lo) {}
    }
}

fun interface u6_2 {
    @Throws(android.os.RemoteException::class)
    fun f(): b6.a_2?
}

/** The SDK's video player: its listener G and settings B. */
open class tc_2 : app.ads.q8_2, app.ads.ga_2 {
    @JvmField
    var G: app.ads.pq? = null

    @JvmField
    val B = Settings()

    class Settings {
        @JvmField
        var k = false
    }

    companion object {
        @JvmField
        val Q = 0
    }
}

/** Hands ad events on to x. */
open class dg(@JvmField val x: Target) {
    fun interface Target {
        fun P(event: app.ads.qd_2)
    }
}

/** The video player adapter's listener. */
interface oc_2 : app.ads.jq {
    fun h(message: String, detail: String)
}

/** Emits an event to its listeners. */
fun interface rd_2 {
    fun d(payload: Any?)
}

// The types app/paging/snapshot/OfflineSignalLogger names.

/** The device info of an offline signal. */
open class f3_2

/** The app info of an offline signal. */
open class i3_2

/** Runs against a database. */
interface tg {
    fun d_5(database: Any?): Any?
}

/** An offline signal record: the values its mutators set, by name. */
class h3_2 {
    private val fields = LinkedHashMap<String, Any?>()

    class Builder : mn<h3_2, Builder>(h3_2())

    /** The record's bytes. */
    fun v(): ByteArray = fields.toString().toByteArray()

    companion object {
        @JvmStatic fun F(): mn<h3_2, Builder> = Builder()
        @JvmStatic fun L(record: h3_2, signals: java.util.ArrayList<*>?) { record.fields["signals"] = signals }
        @JvmStatic fun W(record: h3_2, flag: Int) { record.fields["global"] = flag }
        @JvmStatic fun u(record: h3_2, type: Int) { record.fields["connection"] = type }
        @JvmStatic fun J(record: h3_2, count: Long) { record.fields["requests"] = count }
        @JvmStatic fun K(record: h3_2, count: Long) { record.fields["responses"] = count }
        @JvmStatic fun N(record: h3_2, count: Long) { record.fields["failures"] = count }
        @JvmStatic fun O(record: h3_2, app: i3_2?) { record.fields["app"] = app }
        @JvmStatic fun M(record: h3_2, device: f3_2?) { record.fields["device"] = device }
        @JvmStatic fun w(record: h3_2, source: Int) { record.fields["source"] = source }
        @JvmStatic fun U(record: h3_2, flag: Int) { record.fields["succeeded"] = flag }
        @JvmStatic fun I(record: h3_2, time: Long) { record.fields["created"] = time }
        @JvmStatic fun V(record: h3_2, flag: Int) { record.fields["device_flag"] = flag }
    }
}
