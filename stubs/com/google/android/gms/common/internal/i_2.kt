// Stand-in for the checks that messenger/ipc/MessengerIpcClient, app/ads/DispatchRunnable and app/tasks/DispatchTask call and Play services
// doesn't expose under this name.
package com.google.android.gms.common.internal

object i_2 {
    /** Fails with message when value is null. */
    @JvmStatic
    fun i(value: Any?, message: String) {
        checkNotNull(value) { message }
    }

    /** Fails with message off the main thread. */
    @JvmStatic
    fun d(message: String) {
        check(android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) { message }
    }

    /** Fails when text is null or empty, else gives it. */
    @JvmStatic
    fun e(text: String?): String {
        require(!text.isNullOrEmpty()) { "Given String is empty or null" }
        return text
    }
}
