/*
 * Pairs a thrown exception with a handled flag that can be changed atomically through a shared
 * field updater.
 */
package coroutine

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class CaughtException(
    @JvmField val exception: Throwable,
    handled: Boolean = false
) {

    // 1 once the exception counts as handled; updated through handledUpdater
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    companion object {
        /**
         * The updater finds _handled by its name through reflection, so renaming that field makes
         * it fail at runtime.
         */
        @JvmField
        val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(
            CaughtException::class.java,
            "_handled"
        )
    }

    val isHandled: Boolean get() = _handled != 0
    override fun toString(): String {
        return "${javaClass.simpleName}[$exception]"
    }

}
