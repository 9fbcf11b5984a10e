/*
 * Four unrelated roles share one class, and each constructor puts different types into the same
 * untyped fields. The roles are client headers for an HTTP connection, a lock-guarded buffer,
 * forwarding a failed load to a playback listener, and writing one offline signal record with
 * counter updates to SQLite. The buffer holds entries until a one-time flush and then delivers
 * them straight to a callback. Each method casts the fields to the types that only its matching
 * constructor stores. An instance must therefore be used only through the methods that fit the
 * constructor that built it.
 */
package app.paging.snapshot

import adsignals.ListenerEvent
import adsignals.LoadInfo
import adsignals.LocaleHeaders
import adsignals.MediaData
import adsignals.OfflineSignalCollector
import adsignals.OfflineSignalTask
import adsignals.PlaybackEvent
import adsignals.PlaybackListener
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.internal.ads.f3_2
import com.google.android.gms.internal.ads.h3_2
import com.google.android.gms.internal.ads.i3_2
import com.google.android.gms.internal.ads.tg
import identity.PackageIdentity
import java.io.IOException
import java.net.URLConnection
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import services.AdServices

class OfflineSignalLogger<T> : ListenerEvent, tg {
    /**
     * Holds the application Context, the OfflineSignalTask, the PlaybackEvent or the delivery
     * callback, depending on which constructor ran.
     */
    @JvmField val callbackInvoker: Any?
    @JvmField var shouldFlush: Any? = null
    /**
     * Serves as the flushed flag when buffering, the success flag for signal records and the
     * canceled flag for load failures, and it picks the client version suffix for headers. Only
     * flushPending sets it from false to true.
     */
    @JvmField var hasFallbackFlag: Boolean = false
    /**
     * Holds the header key string, the ReentrantLock that guards the buffer, the device info or
     * the media data, depending on the constructor.
     */
    @JvmField val key: Any?
    @JvmField var serialization: Any? = null
    // Sets the client identification headers on the connection.
    fun applyRequestHeaders(connection: URLConnection) {
        // With the Context constructor the flag is false, so the false-branch suffix is appended
        // to a key such as "Android/Fallback/2.0".
        val path = if (hasFallbackFlag) (key as String?) + "/FirebaseUI-Android" else (key as String?) + "/FirebaseCore-Android"
        // The package identity is built once on the first call and cached in shouldFlush for every
        // later call.
        if (shouldFlush == null) {
            val context = callbackInvoker as Context
            shouldFlush = PackageIdentity(context, context.packageName)
        }
        connection.setRequestProperty("X-Android-Package", (shouldFlush as PackageIdentity).packageName)
        connection.setRequestProperty("X-Android-Cert", (shouldFlush as PackageIdentity).certificateHash)
        connection.setRequestProperty("Accept-Language", LocaleHeaders.acceptLanguage())
        connection.setRequestProperty("X-Client-Version", path)
        // The locale value is sent only once because it is cleared right after. Later calls pass
        // null until serialization is set again.
        connection.setRequestProperty("X-Firebase-Locale", serialization as String?)
        serialization = null
    }
    /**
     * Buffers the entry until the flush has happened, and afterwards hands it to the callback at
     * once. The flushCheck can trigger that flush first. Example: enqueue(a) and enqueue(b) leave
     * [a, b]; flushPending then delivers a and then b; a later enqueue(c) calls the callback with
     * c directly.
     */
    fun enqueue(entry: T) {
        if ((shouldFlush as (() -> Boolean)?)?.invoke() ?: false) {
            flushPending()
        }
        // Fast path without the lock once flushed. The flag is read again under the lock below,
        // because a flush may run between this check and taking the lock.
        if (hasFallbackFlag) {
            (callbackInvoker as (T) -> Any?).invoke(entry)
            return
        }
        val lock = key as ReentrantLock
        var invokeNow = false
        lock.lock()
        try {
            if (hasFallbackFlag) {
                invokeNow = true
            } else {
                (serialization as MutableList<T>).add(entry)
            }
        } finally {
            lock.unlock()
        }
        // The callback runs after unlock, so it never runs while the buffer lock is held.
        if (invokeNow) {
            (callbackInvoker as (T) -> Any?).invoke(entry)
        }
    }
    /**
     * Double-checked flush: the test without the lock skips locking after a flush. The test under
     * the lock lets exactly one caller set the flag and take the buffer, so each buffered entry is
     * delivered once.
     */
    fun flushPending() {
        if (hasFallbackFlag) return
        val lock = key as ReentrantLock
        lock.lock()
        val pending = try {
            if (hasFallbackFlag) return
            hasFallbackFlag = true
            // Copies and clears the list under the lock; the callbacks then run on the copy after
            // unlock, in insertion order.
            val copy = (serialization as List<T>).toList()
            (serialization as MutableList<T>).clear()
            copy
        } finally {
            lock.unlock()
        }
        val invoker = callbackInvoker as (T) -> Any?
        for (element in pending) {
            invoker.invoke(element)
        }
    }
    /**
     * Removes the first equal entry still buffered. After a flush the buffer is empty, so this has
     * no effect on entries already delivered.
     */
    fun removePending(entry: T) {
        val lock = key as ReentrantLock
        lock.lock()
        try {
            (serialization as MutableList<T>).remove(entry)
        } finally {
            lock.unlock()
        }
    }
    /**
     * Passes the five values stored by the playback constructor to the listener in order, with
     * hasFallbackFlag as the canceled flag.
     */
    override fun dispatch(listener: Any?) {
        val p1 = callbackInvoker as PlaybackEvent?
        val lock = shouldFlush as LoadInfo?
        val apps = key as MediaData?
        val daoAper = serialization as IOException?
        val paygatePassed = hasFallbackFlag
        (listener as PlaybackListener).onLoadFailed(p1, lock, apps, daoAper, paygatePassed)
    }
    // Stores one offline signal record and updates the request counters.
    override fun d_5(`object`: Any?): Any? {
        // Reads the fields stored by the task constructor; hasFallbackFlag tells whether the
        // request succeeded.
        val task = callbackInvoker as OfflineSignalTask
        val succeeded = hasFallbackFlag
        val signals = shouldFlush as ArrayList<*>?
        val deviceInfo = key as f3_2?
        val appInfo = serialization as i3_2?
        val database = `object` as SQLiteDatabase
        // When the collector's config reports suppressed, nothing is written and no counter
        // changes.
        if (!(task.owner as OfflineSignalCollector).config.isSuppressed()) {
            val collector = task.owner as OfflineSignalCollector
            val builder = h3_2.F()
            // The same check and reset of builder.w runs before every value is set on builder.v.
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.L(builder.v as h3_2, signals)
            val contentResolver = collector.context.contentResolver
            val services = AdServices.shared
            val globalFlag = OfflineSignalCollector.toFlag(services.device.globalFlag(contentResolver) != 0)
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.W(builder.v as h3_2, globalFlag)
            val connectionType = services.device.connectionType(collector.context, collector.connectivityManager)
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.u(builder.v as h3_2, connectionType)
            val requestStats = collector.stats
            // Each counter is read under its own lock. The response count is read while holding
            // the stats object's monitor and then responseLock, in that order.
            val requestCount = synchronized(requestStats.requestLock) {
                requestStats.requestCount
            }
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.J(builder.v as h3_2, requestCount)
            val responseStats = collector.stats
            val responseCount = synchronized(responseStats) {
                synchronized(responseStats.responseLock) {
                    responseStats.responseCount
                }
            }
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.K(builder.v as h3_2, responseCount)
            val failureStats = collector.stats
            val failureCount = synchronized(failureStats.failureLock) {
                failureStats.failureCount
            }
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.N(builder.v as h3_2, failureCount)
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.O(builder.v as h3_2, appInfo)
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.M(builder.v as h3_2, deviceInfo)
            val signalSource = collector.signalSource
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.w(builder.v as h3_2, signalSource)
            val succeededFlag = OfflineSignalCollector.toFlag(succeeded)
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.U(builder.v as h3_2, succeededFlag)
            // The record's creation time and the row timestamp below come from two separate clock
            // reads, so they can differ slightly.
            val createdAt = services.clock.currentTimeMillis()
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.I(builder.v as h3_2, createdAt)
            val contentResolver1 = collector.context.contentResolver
            val deviceFlag = OfflineSignalCollector.toFlag(services.device.deviceFlag(contentResolver1) != 0)
            if (builder.w) {
                builder.g()
                builder.w = false
            }
            h3_2.V(builder.v as h3_2, deviceFlag)
            val bytes = (builder.i() as h3_2).v()
            val values = ContentValues()
            values.put("timestamp", services.clock.currentTimeMillis())
            values.put("serialized_proto_data", bytes)
            database.insert("offline_signal_contents", null, values)
            // total_requests goes up by one for every stored record, and failed_requests goes up
            // only when succeeded is false.
            database.execSQL(
                String.format(
                    "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'",
                    "total_requests"
                )
            )
            if (!succeeded) {
                database.execSQL(
                    String.format(
                        "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'",
                        "failed_requests"
                    )
                )
            }
        }
        // Returns null whether or not a record was stored.
        return null
    }
    /**
     * Header constructor: requireNonNull throws with the message "null reference" for a null
     * context, and only the application context is kept.
     */
    constructor(context: Context?, s: String?) {
        hasFallbackFlag = false
        Objects.requireNonNull(context, "null reference")
        callbackInvoker = context!!.applicationContext
        // For s "2.0" the key is "Android/Fallback/2.0"; a null s is formatted as "null".
        key = String.format("Android/%s/%s", "Fallback", s)
        shouldFlush = null
        serialization = null
    }
    constructor(task: OfflineSignalTask?, succeeded: Boolean, signals: ArrayList<*>?, deviceInfo: f3_2?, appInfo: i3_2?) {
        this.callbackInvoker = task
        this.hasFallbackFlag = succeeded
        this.shouldFlush = signals
        this.key = deviceInfo
        this.serialization = appInfo
    }
    constructor(event: PlaybackEvent?, info: LoadInfo?, data: MediaData?, error: IOException?, canceled: Boolean) {
        this.callbackInvoker = event
        this.shouldFlush = info
        this.key = data
        this.serialization = error
        this.hasFallbackFlag = canceled
    }
    /**
     * Buffering constructor: starts unflushed, with an empty list guarded by a new lock. A null
     * flushCheck never triggers a flush, because the safe call falls back to false.
     */
    constructor(callbackInvoker: (T) -> Any?, flushCheck: (() -> Boolean)?) {
        this.callbackInvoker = callbackInvoker
        this.shouldFlush = flushCheck
        this.key = ReentrantLock()
        this.serialization = ArrayList<T>()
    }
}
