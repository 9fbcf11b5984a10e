// Stand-ins for the task types that app/ads/DispatchRunnable names under names Play services doesn't
// expose: a task (c_2), the source that completes it (e_2) and a continuation (a_2).
package com.google.android.gms.tasks

/** A task: n() its result, p() whether it was cancelled. */
open class c_2 {
    @Volatile
    protected var result: Any? = null

    @Volatile
    protected var cancelled = false

    fun n(): Any? = result

    fun p(): Boolean = cancelled
}

/** Completes its task: u with a result, v with a failure, w by cancelling. */
class e_2 : c_2() {
    @Volatile
    var failure: Exception? = null
        private set

    fun u(value: Any?) {
        result = value
    }

    fun v(exception: Exception) {
        failure = exception
    }

    fun w() {
        cancelled = true
    }
}

/** Goes on from a finished task. */
fun interface a_2 {
    @Throws(Exception::class)
    fun then(task: c_2): Any?
}
