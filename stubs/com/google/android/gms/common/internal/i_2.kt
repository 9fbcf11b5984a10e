// Stand-in for the state check that messenger/ipc/MessengerIpcClient calls and Play services
// doesn't expose under this name.
package com.google.android.gms.common.internal

object i_2 {
    /** Fails with message when value is null. */
    @JvmStatic
    fun i(value: Any?, message: String) {
        checkNotNull(value) { message }
    }
}
