// Stand-ins for the ad player, renderer and listener types that app/tasks/DispatchTask names and the
// first commit doesn't hold (ads are not rebuilt): each with only the members it calls.
package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.android.gms.internal.ads.mn
import com.google.android.gms.internal.ads.zm
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Executor

/** A flag of the ad SDK, with its default. */
class uf<T>(@JvmField val key: String, @JvmField val defaultValue: T)

/** The ad SDK's flags. */
object ag {
    @JvmField
    val a2 = uf("gads:native:asset_view_description", "Ad")

    @JvmField
    val h6 = uf("gads:native:image_fallback", true)

    @JvmField
    val T3 = uf("gads:native:scale_type_from_ad", false)
}

/** The flag values in force: c reads them. */
class qe_2 {
    @JvmField
    val c = Reader()

    class Reader {
        /** The flag's value; the stand-in has only the defaults. */
        fun <T> a(flag: uf<T>): T = flag.defaultValue
    }

    companion object {
        @JvmField
        val d = qe_2()
    }
}

interface q8_2

interface ga_2

interface jq

/** A player listener. */
interface pq {
    fun d(event: String, error: IOException)

    fun f(event: String, error: IOException)

    fun v()
}

/** A player adapter, and its listener z. */
open class dr {
    @JvmField
    var z: jq? = null
}

fun interface e5_2 {
    fun a(count: Int)
}

/** The asset view ids an ad may hold, in order. */
object e60 {
    @JvmField
    val H: Any = xt0(listOf("1098", "3011"))
}

/** A read-only list, x long. */
class xt0(private val items: List<Any?>) : AbstractList<Any?>() {
    @JvmField
    val x = items.size

    override val size get() = x

    override fun get(index: Int) = items[index]
}

/** Logs SDK failures. */
object en {
    @JvmStatic
    fun d(context: Any?, info: Any?): Reporter = Reporter()

    class Reporter {
        fun b(error: Throwable, where: String) {
            android.util.Log.e("Ads", where, error)
        }
    }
}

/** Renders a native ad's assets into its views. */
open class f60(@JvmField val c: Settings, @JvmField val d: s50, @JvmField val h: Executor) {
    @JvmField
    var i: yh? = null

    @JvmField
    val j = Images()

    class Settings {
        fun d() = false

        fun b() = false
    }

    class Images {
        fun a(): com.google.android.gms.internal.ads.u6_2? = null
    }

    /** Whether view can hold the ad's media; the stand-in has none to place. */
    fun c(view: ViewGroup, checkSize: Boolean) = false

    companion object {
        /** Aligns params to the ad choices corner. */
        @JvmStatic
        fun b(params: RelativeLayout.LayoutParams, corner: Int) {
            params.addRule(if (corner == 0) RelativeLayout.ALIGN_PARENT_LEFT else RelativeLayout.ALIGN_PARENT_RIGHT)
        }
    }
}

/** A native ad's assets: its ad choices view d and overlay j. */
open class s50 {
    @JvmField
    var d: View? = null

    @JvmField
    var j: os? = null

    fun v(): Any? = null

    fun k(): os? = j
}

fun interface os {
    fun B0(listener: com.google.android.gms.internal.ads.ud_2)
}

/** An ad choices overlay: its corner B. */
open class th(@JvmField val B: Int)

/** Shows the ad choices overlay. */
class uh(context: Context, info: th, params: RelativeLayout.LayoutParams) : View(context)

/** The asset placement of a native ad: y its corner. */
open class yh(@JvmField val y: Int)

/** A native ad's views. */
interface m60 {
    fun J4(id: String): View?

    fun n2(): View

    fun c0(): FrameLayout?

    fun Y1(id: Any?, view: View, clickable: Boolean)

    fun o(): Any?

    fun r(): b6.a_2?
}

fun interface p50 {
    fun f(ad: m60)
}

fun interface ha0 {
    fun b(): Any?
}

/** An adapter and its error listener v. */
open class hf0(@JvmField val v: Any?)

/** An event's owner: its listener w. */
open class kg(@JvmField val w: Any?)

interface l70 {
    fun C(event: yb_2)

    fun f(message: String)
}

open class yb_2

open class qd_2

object lj {
    @JvmField
    val o: Any = Any()
}

object o5_2 {
    @JvmField
    val a = 0
}

/** Records a page: a its record, guarded by h. */
open class lo(@JvmField val a: mn<*, *>) {
    @JvmField
    val h = Any()
}

/** A created adapter: b the adapter, c its listener. */
open class md0(@JvmField val b: Any?, @JvmField val c: Any?)

/** The SDK's crash reporting: e and f its context, f() its settings. */
open class mp(@JvmField val e: Any?, @JvmField val f: Any?, private val settings: Any?) {
    fun f() = settings

    fun e(error: Throwable, where: String) {
        android.util.Log.e("Ads", where, error)
    }
}

/** A player's scheduler: i runs tasks. */
open class rx(@JvmField val i: Runner) {
    fun interface Runner {
        @Throws(android.os.RemoteException::class)
        fun Y(task: b6.b_2<*>): Boolean
    }
}

open class sc0

/** Hands events with values to c. */
interface sk {
    fun c(event: String, values: Map<*, *>)
}

interface xq : sk

/** A web view of the SDK. */
interface uk {
    fun J0(path: String, handler: Any?)

    fun h()
}

fun interface vp {
    fun q(value: String)
}

/** A view holding JavaScript: u runs it. */
open class gw(@JvmField val u: Runner) {
    fun interface Runner {
        fun e(function: String, argument: org.json.JSONObject)
    }
}

/** Bytes written into memory. */
class uy0(size: Int) : ByteArrayOutputStream(size) {
    fun a(): zm = com.google.android.gms.internal.ads.ym(toByteArray())
}

