// Stand-ins for Measurement's event bundle message and its builder base (the measurement SDK isn't
// served) that app/measurement/proto/EventBundleBuilder names: the message keeps what each
// setter sets, under the setter's name (a clear drops it), and its items and params.
package com.google.android.gms.internal.measurement

/** The ads SDK's message builder under Measurement's names: d() is its copy before a change. */
abstract class d1_2<M, B : d1_2<M, B>>(defaultInstance: M) : com.google.android.gms.internal.ads.mn<M, B>(defaultInstance) {
    fun d() = g()
}

open class e0_2

open class g0_2 : e0_2()

open class p0_2

class l0_2 {
    internal val fields = HashMap<String, Any?>()
    internal val items = ArrayList<g0_2?>()
    internal val params = ArrayList<p0_2?>()

    fun i1(): Int = items.size
    fun B1(index: Int): p0_2? = params[index]
    /**
     * An unset string gives null here, unlike a protobuf message, which gives an empty string.
     */
    fun D1(): String? = fields["t0"] as String?
    fun u(): String? = fields["O"] as String?
    fun v(): String? = fields["I0"] as String?
    fun C(): List<g0_2?> = items
    fun D(): List<p0_2?> = params
    fun m1(): Int = params.size
    fun r1(): Long = fields["F0"] as Long? ?: 0L
    fun v1(): Long = fields["E"] as Long? ?: 0L
    fun y1(index: Int): g0_2? = items[index]

    companion object {
        /** The message's field count. */
        @JvmField
        val zza = 0

        @JvmStatic
        fun A1() = l0_2()

        @JvmStatic fun P0(message: l0_2, value: Long) { message.fields["P0"] = value }
        @JvmStatic fun W(message: l0_2, value: String?) { message.fields["W"] = value }
        @JvmStatic fun Q(message: l0_2, value: Boolean) { message.fields["Q"] = value }
        @JvmStatic fun I0(message: l0_2, value: String?) { message.fields["I0"] = value }
        @JvmStatic fun H0(message: l0_2) { message.fields.remove("O") }
        @JvmStatic fun F0(message: l0_2, value: Long) { message.fields["F0"] = value }
        @JvmStatic fun D0(message: l0_2, value: Long) { message.fields["D0"] = value }
        @JvmStatic fun i0(message: l0_2) { message.params.clear() }
        @JvmStatic fun O(message: l0_2, value: String?) { message.fields["O"] = value }
        @JvmStatic fun G(message: l0_2, value: Int) { message.fields["G"] = value }
        @JvmStatic fun d0(message: l0_2, value: Boolean) { message.fields["d0"] = value }
        @JvmStatic fun B0(message: l0_2, value: Long) { message.fields["B0"] = value }
        @JvmStatic fun L0(message: l0_2, value: Int) { message.fields["L0"] = value }
        @JvmStatic fun x0(message: l0_2, index: Int, value: p0_2?) { message.params[index] = value }
        @JvmStatic fun K0(message: l0_2, value: String?) { message.fields["K0"] = value }
        @JvmStatic fun e0(message: l0_2, values: Iterable<out e0_2>) { message.fields["e0"] = values }
        @JvmStatic fun u0(message: l0_2, values: Iterable<out g0_2>) { message.fields["u0"] = values }
        @JvmStatic fun N0(message: l0_2, value: String?) { message.fields["N0"] = value }
        @JvmStatic fun J(message: l0_2, values: Iterable<@JvmWildcard Int>) { message.fields["J"] = values }
        @JvmStatic fun S(message: l0_2, value: String?) { message.fields["S"] = value }
        @JvmStatic fun K(message: l0_2, value: g0_2?) { message.items.add(value) }
        @JvmStatic fun y0(message: l0_2, value: p0_2?) { message.params.add(value) }
        @JvmStatic fun M0(message: l0_2, value: String?) { message.fields["M0"] = value }
        @JvmStatic fun O0(message: l0_2, value: String?) { message.fields["O0"] = value }
        @JvmStatic fun h0(message: l0_2, value: Int) { message.fields["h0"] = value }
        @JvmStatic fun T(message: l0_2) { message.items.clear() }
        @JvmStatic fun V(message: l0_2, value: Int) { message.items.removeAt(value) }
        @JvmStatic fun f0(message: l0_2) { message.fields.remove("O0") }
        @JvmStatic fun M(message: l0_2, value: Long) { message.fields["M"] = value }
        @JvmStatic fun F(message: l0_2) { message.fields.remove("O") }
        @JvmStatic fun k0(message: l0_2, value: Long) { message.fields["k0"] = value }
        @JvmStatic fun v0(message: l0_2) { message.fields.remove("S") }
        @JvmStatic fun t0(message: l0_2, value: String?) { message.fields["t0"] = value }
        @JvmStatic fun X(message: l0_2) { message.fields.remove("J0") }
        @JvmStatic fun U(message: l0_2, value: Long) { message.fields["U"] = value }
        @JvmStatic fun R(message: l0_2) { message.fields.remove("M0") }
        @JvmStatic fun J0(message: l0_2, value: String?) { message.fields["J0"] = value }
        @JvmStatic fun G0(message: l0_2) { message.fields.remove("K0") }
        @JvmStatic fun E0(message: l0_2) { message.fields.remove("D0") }
        @JvmStatic fun L(message: l0_2, value: Long) { message.fields["L"] = value }
        @JvmStatic fun P(message: l0_2) { message.fields.remove("L") }
        @JvmStatic fun C0(message: l0_2, value: Long) { message.fields["C0"] = value }
        @JvmStatic fun j0(message: l0_2) { message.fields.remove("L0") }
        @JvmStatic fun H(message: l0_2, index: Int, value: g0_2?) { message.items[index] = value }
        @JvmStatic fun w0(message: l0_2, value: Int) { message.params.removeAt(value) }
        @JvmStatic fun g0(message: l0_2, value: String?) { message.fields["g0"] = value }
        @JvmStatic fun z0(message: l0_2, value: Int) { message.items.removeAt(value) }
        @JvmStatic fun s0(message: l0_2, value: String?) { message.fields["s0"] = value }
        @JvmStatic fun I(message: l0_2, value: String?) { message.fields["I"] = value }
        @JvmStatic fun Y(message: l0_2, value: String?) { message.fields["Y"] = value }
        @JvmStatic fun E(message: l0_2, value: Long) { message.fields["E"] = value }
    }
}
