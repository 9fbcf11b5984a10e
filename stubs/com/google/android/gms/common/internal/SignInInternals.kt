// Stand-ins for the sign-in account types that app/tasks/DispatchTask names under names Play
// services doesn't expose (sign-in is not rebuilt).
package com.google.android.gms.common.internal

/** The account accessor a sign-in gives. */
open class f_2

/** A resolve-account response: its result w and account K(). */
class l_2(@JvmField val w: p5.a_2, private val account: f_2?) {
    fun K() = account
}

/** A client to disconnect once sign-in is handled. */
open class b_2 {
    var connected = true
        private set

    fun q() {
        connected = false
    }
}
