// Stand-ins for the names app/util/AppUtils uses in its own package and the first commit doesn't
// hold: the assertion helper, and a_5, the lifecycle's slot for its coroutine scope.
package app.util

import androidx.lifecycle.Lifecycle
import java.util.concurrent.atomic.AtomicReference

object Assertions {
    /** Fails with the formatted message when condition is false. */
    @JvmStatic
    fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }
}

/** The lifecycle's coroutine scope, once made. */
val Lifecycle.a_5: AtomicReference<Any>
    get() = internalScopeRef
