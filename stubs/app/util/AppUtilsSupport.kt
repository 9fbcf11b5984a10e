// Stand-in for the assertion helper that app/util/AppUtils uses in its own package and the first
// commit doesn't hold.
package app.util

object Assertions {
    /** Fails with the formatted message when condition is false. */
    @JvmStatic
    fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }
}
