// Stand-ins for the sign-in coordinator and its listener that app/tasks/DispatchTask names (sign-in
// is not rebuilt): each with only the members it calls.
package r5

import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.f_2

interface d0_2

/** Told how sign-in went: b on failure; on success the account c and scopes d go to a once e. */
class w_2(@JvmField val a: Client) : d0_2 {
    @JvmField
    var c: f_2? = null

    @JvmField
    var d: Set<Scope>? = null

    @JvmField
    var e = false

    var failure: p5.a_2? = null
        private set

    fun b(result: p5.a_2) {
        failure = result
    }

    fun interface Client {
        fun d(account: f_2, scopes: Set<Scope>)
    }
}

/** Coordinates a sign-in: A its listener, x the scopes, z the client. */
class e0_2(@JvmField val A: d0_2, @JvmField val x: Set<Scope>?, @JvmField val z: Any?) {
    companion object {
        @JvmField
        val B: com.google.android.gms.common.api.a_2.a_3<out v6.d_2, v6.a_2>? = null
    }
}
