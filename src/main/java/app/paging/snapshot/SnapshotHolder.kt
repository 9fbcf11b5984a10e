/*
 * Several unrelated roles share one class, chosen by the kind code each constructor sets, and
 * three untyped fields hold different objects per role. Kind 6 tracks documents in a memory store.
 * A transaction opens a candidate set, reference changes add or drop keys, and the commit evicts
 * from the document cache every candidate that no target, mutation queue or pin still holds. The
 * Int constructor with any value but 1 builds a lock, a status flow and boundary state for
 * withLock. The other kinds serve drawable transcoding, animation frame values and holders for
 * views or ad callbacks.
 */
package app.paging.snapshot

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import anim.FrameInfo
import bitmappool.BitmapStore
import bitmapres.BitmapResources
import com.google.ads.mediation.customevent.CustomEventAdapter
import core.ViewSource
import customevents.BannerEvents
import gifdrawable.AnimatedDrawable
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.MutableStateFlow
import legacyevents.LegacyBannerEvents
import legacylisteners.LegacyBannerListener
import listeners.BannerListener
import loader.LoadRequest
import loadoptions.Options
import memstore.DocReference
import memstore.MemoryStore
import memstore.ReferenceTracker
import memstore.TargetEntry
import model.DocKey
import model.VersionMark
import resource.Resource
import transcode.Transcoder

class SnapshotHolder<Key : Any, Value : Any> : Transcoder, LegacyBannerEvents, BannerEvents, ReferenceTracker {
    // Tells which of the combined roles this instance was built for.
    @JvmField val kind: Int
    /**
     * _state, anchor and pages hold different objects per kind, and each method casts them to what
     * its kind's constructor stored.
     */
    @JvmField var _state: Any? = null
    @JvmField var anchor: Any? = null
    @JvmField var pages: Any? = null
    /**
     * Every instance reports -1 as its sequence number.
     */
    override fun getCurrentSequenceNumber(): Long  = -1

    constructor(a: CustomEventAdapter, x: CustomEventAdapter, y: LegacyBannerListener) {
        this.kind = 3
        this.pages = a; this.anchor = x; this._state = y
    }
    constructor(
        a: com.google.android.gms.ads.mediation.customevent.CustomEventAdapter,
        x: com.google.android.gms.ads.mediation.customevent.CustomEventAdapter,
        y: BannerListener
    ) {
        this.kind = 4
        this.pages = a; this.anchor = x; this._state = y
    }
    /**
     * Any value other than 1 builds the boundary-loading role used by withLock. The value 1
     * instead prepares a FrameInfo with null pages.
     */
    constructor(asProjectCompatResourceFilter: Int) {
        this.kind = asProjectCompatResourceFilter
        if (asProjectCompatResourceFilter != 1) {
            this.anchor = ReentrantLock()
            this._state = MutableStateFlow(LoadStatuses.IDLE)
            this.pages = BoundaryState<Key, Value>()
        } else {
            this.anchor = FrameInfo<Any?>()
            this.pages = null
        }
    }
    /**
     * Memory-store tracker: pages stays null until onTransactionStarted, so the reference
     * callbacks need an open transaction.
     */
    constructor(asProjectResourceFilter: MemoryStore) {
        this.kind = 6
        this._state = asProjectResourceFilter; this.anchor = null; this.pages = null
    }
    constructor(allowedMarkup: ViewSource) {
        this.kind = 5
        this.anchor = allowedMarkup; this._state = HashSet<Any?>(); this.pages = ArrayList<Any?>()
    }
    constructor(activityId: BitmapStore, jpeg: Transcoder, monoBitmap: Transcoder) {
        this.kind = 2
        this.anchor = activityId; this._state = jpeg; this.pages = monoBitmap
    }
    constructor(playAnimation: Any?) {
        this.kind = 1
        this.anchor = FrameInfo<Any?>()
        this.pages = null
        // pages ends up as playAnimation, which bindState and getState return.
        this.pages = playAnimation
    }
    constructor(constraintLayout: ConstraintLayout, appwallContentView: RecyclerView, appwallEmptyMessage: Toolbar) {
        this.kind = 7
        this.anchor = constraintLayout; this._state = appwallContentView; this.pages = appwallEmptyMessage
    }
    constructor(constraintLayout: ConstraintLayout, imageView: ImageView, textView: TextView) {
        this.kind = 8
        this.anchor = constraintLayout; this._state = imageView; this.pages = textView
    }
    /**
     * Toggles candidacy: a key still held anywhere is dropped from the eviction candidates, and
     * any other key is added.
     */
    override fun updateLimboDocument(view: DocKey) {
        if ((key(view))) {
            (this.pages as MutableSet<DocKey>).remove(view)
        } else {
            (this.pages as MutableSet<DocKey>).add(view)
        }
    }
    /**
     * Each candidate is checked with key() at commit time, not when it was added. A key queued by
     * removeReference and later picked up by a target therefore survives. Clearing pages ends the
     * transaction.
     */
    override fun onTransactionCommitted() {
        val cache = (this._state as MemoryStore).documentCache
        for (view in this.pages as Set<DocKey>) {
            if (!(key(view))) cache.remove(view)
        }
        this.pages = null
    }
    /**
     * Uses a fresh set for each transaction, so candidates never carry over from an earlier
     * commit.
     */
    override fun onTransactionStarted() {
        this.pages = HashSet<DocKey>()
    }
    override fun removeMutationReference(view: DocKey) {
        (this.pages as MutableSet<DocKey>).add(view)
    }
    /**
     * Every key that references.o yields for the target id becomes a candidate before the target
     * and its references are dropped. Documents held only by this target are then evicted at
     * commit.
     */
    override fun removeTarget(view: TargetEntry) {
        val cache = (this._state as MemoryStore).targetCache
        val left = view.targetId
        for (elem in cache.references.o(left)) {
            (this.pages as MutableSet<DocKey>).add(elem)
        }
        cache.targets.remove(view.target)
        cache.references.s(view.targetId)
    }
    /**
     * A key that gains a reference leaves the candidate set; removeReference adds it back for the
     * commit to check again.
     */
    override fun addReference(view: DocKey) {
        (this.pages as MutableSet<DocKey>).remove(view)
    }
    override fun removeReference(view: DocKey) {
        (this.pages as MutableSet<DocKey>).add(view)
    }
    /**
     * A bitmap drawable is wrapped with the BitmapStore in anchor and sent to the _state
     * transcoder. An animated drawable goes unchanged to the pages transcoder. Any other content,
     * or null, yields null.
     */
    override fun transcode(drawable: Resource, configuration: Options): Resource? {
        val content = drawable.get() as Drawable?
        return if (content is BitmapDrawable) {
            (this._state as Transcoder).transcode(BitmapResources.wrap(content.bitmap, this.anchor as BitmapStore?), configuration)
        } else if (content is AnimatedDrawable) {
            (this.pages as Transcoder).transcode(drawable, configuration)
        } else {
            null
        }
    }
    /**
     * These pins are the last source that key() consults.
     */
    override fun setInMemoryPins(view: androidx.appcompat.widget.k_2?) {
        this.anchor = view
    }
    /**
     * Every branch returns anchor as a ConstraintLayout, and anchor holds one only for kinds 7 and
     * 8.
     */
    fun getKey(): ConstraintLayout? {
        return when (kind) {
            7 -> this.anchor as ConstraintLayout?
            8 -> this.anchor as ConstraintLayout?
            else -> this.anchor as ConstraintLayout?
        }
    }
    /**
     * The argument is ignored; the result is whatever pages holds.
     */
    fun getState(result: FrameInfo<Any?>?): Any? {
        return this.pages
    }
    /**
     * Only offsetX and offsetLeft are used, as the frame's start and end values, and the other
     * arguments are ignored. Needs the FrameInfo anchor that kind 1 sets.
     */
    fun bindState(width: Float, height: Float, offsetX: Any?, offsetLeft: Any?, offsetY: Float, offsetTop: Float, offsetRight: Float): Any? {
        val info = this.anchor as FrameInfo<Any?>
        info.startValue = offsetX
        info.endValue = offsetLeft
        return getState(info)
    }
    /**
     * Stops at the first hit, checking the target cache references first, then each mutation
     * queue, then the pins if any are set.
     */
    fun key(view: DocKey): Boolean {
        val b: Boolean = (this._state as MemoryStore).targetCache.references.k(view)
        return if (b) {
            true
        } else if (isInMutationQueue(view)) {
            true
        } else {
            val preferences = this.anchor as androidx.appcompat.widget.k_2?
            preferences != null && preferences.k(view)
        }
    }
    /**
     * Returns true at the first queue that holds the key. With no queues, or none holding it, the
     * loop ends with false.
     */
    fun isInMutationQueue(view: DocKey): Boolean {
        val c = (this._state as MemoryStore).mutationQueues.values
        val iterator1 = c.iterator()
        while (true) {
            if (!iterator1.hasNext()) {
                return false
            }
            val value2 = iterator1.next()
            // Seek to the first reference at or after this key and check that it belongs to the key.
            val entries = value2.references.map.iteratorFrom(DocReference(view, 0))
            if (entries.hasNext() && entries.next().key.key == view) return true
        }
    }
    fun createPagingData(): LoadRequest {
        return LoadRequest(this, VersionMark.NONE, false, null)
    }
    /**
     * The block runs under the lock, and the resulting statuses are published to the flow before
     * unlocking, so flow values follow lock order. If the block throws, the flow is not updated.
     * Works only on instances from the Int constructor with a value other than 1.
     */
    fun <R> withLock(block: (BoundaryState<Key, Value>) -> R): R {
        return (anchor as ReentrantLock).run {
            lock()
            try {
                val r = block(pages as BoundaryState<Key, Value>)
                (this@SnapshotHolder._state as MutableStateFlow<LoadStatuses>).value = (pages as BoundaryState<Key, Value>).currentStatuses()
                return r
            } finally {
                unlock()
            }
        }
    }
}
