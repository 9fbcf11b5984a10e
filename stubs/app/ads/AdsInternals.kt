// Stand-ins for the ad listener, provider and presenter types that the app/ads files name but the
// first commit doesn't hold (ads are not rebuilt): each with only the members those files call.
package app.ads

import java.util.concurrent.Executor

/** The options an ad request starts with. */
class AdOption(@JvmField val value: Int)

/** Makes the objects of one kind. */
interface FactoryType

/** What is done to each listener of a set. */
fun interface ListenerCall<T> {
    fun invoke(listener: T)
}

/** A listener and the executor its calls run on. */
class ExecutorListener<T>(@JvmField val listener: T, @JvmField val executor: Executor)

/** Hands each call to every listener of set, on that listener's executor. */
open class ListenerAggregator<T>(private val set: Set<ExecutorListener<T>>) {
    fun dispatch(call: ListenerCall<in T>) {
        set.forEach { entry -> entry.executor.execute { call.invoke(entry.listener) } }
    }
}

interface SimpleListener {
    fun onEvent()
}

interface StateListener {
    fun onStateChanged(value: Boolean)
}

interface AdEventListener {
    fun onAdEvent(event: AdEvent)
}

/** Something that happened to an ad. */
open class AdEvent

/** Hands ad events on to its listener. */
class AdEventRelay(@JvmField val listener: AdEventListener)

/** Where audio events are posted: the handler they run on, if any. */
class AudioEventDispatcher {
    @JvmField
    var handler: Any? = null
}

/** An audio sink error, reported on the dispatcher's handler. */
class AudioEventTask(private val dispatcher: AudioEventDispatcher, private val error: Exception, private val kind: Int) : Runnable {
    override fun run() {
        android.util.Log.e("AudioEventTask", "Audio sink error ($kind)", error)
    }
}

interface InstanceFactory {
    fun get(): Any?
}

fun interface InstanceProvider<T> {
    fun get(): T
}

object AdExecutors {
    @JvmField
    val DEFAULT: Executor = Executor { it.run() }
}

/** Where an ad is shown. */
open class AdPresenterContext

open class AdPresenterBase(@JvmField val context: AdPresenterContext)

/** Whether an ad's impression was counted. */
open class ImpressionState

/** Holds an ad's controller, if it has one. */
interface AdHost {
    fun getController(): Any?
}

/** Hands events on to target. */
class ListenerForwarder(@JvmField val target: Any?)

/** A listener whose delegate handles the events handed on to it. */
class ListenerRegistry(@JvmField val delegate: Delegate) {
    fun interface Delegate {
        fun handleEvent(event: com.google.android.gms.internal.ads.vg)
    }
}

/** Holds an ad's web view. */
class WebViewHolder(@JvmField val webView: android.webkit.WebView)

/** Runs the steps of a job, one at a time. */
class Coordinator {
    private val done = mutableListOf<CoordinatorStep>()

    companion object {
        @JvmStatic
        fun process(coordinator: Coordinator, step: CoordinatorStep) {
            step.run()
            coordinator.done += step
        }
    }
}

fun interface CoordinatorStep {
    fun run()
}

/** A pair of values, with a tag. */
class TaggedPair(@JvmField val tag: Int) {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null
}

open class RendererUpdate

open class RendererCounters

interface RendererListener {
    fun onUpdate(update: RendererUpdate)

    fun onCounters(counters: RendererCounters)
}

/** A future that can tell its failure without being waited on. */
interface FailureAwareFuture<V> : java.util.concurrent.Future<V> {
    fun getFailure(): Throwable?
}

object SdkInfo {
    @JvmField
    val level = android.os.Build.VERSION.SDK_INT
}
