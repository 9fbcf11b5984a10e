// Stand-ins for the pending result and listener registration that app/ads/DispatchRunnable names
// and the first commit doesn't hold.
package playtasks

fun interface ResultListener {
    fun onResult(result: Any?)
}

fun interface PendingResult {
    fun getResult(): Any?
}

/** A listener, guarded by lock, until it is removed. */
class ListenerRegistration(@JvmField var listener: Any?) {
    @JvmField
    val lock = Any()
}
