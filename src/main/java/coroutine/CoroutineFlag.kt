package coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element holding a single boolean flag.
 */
class CoroutineFlag : AbstractCoroutineContextElement(Key) {
    /**
     * Lookup key, so context[CoroutineFlag] returns this element when present.
     */
    companion object Key : CoroutineContext.Key<CoroutineFlag>

    /**
     * Plain mutable field that starts false for every new element.
     */
    @JvmField
    var handled: Boolean = false
}
