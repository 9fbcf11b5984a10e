/*
 * Holds a NodeList while always reporting that it is not active.
 */
package coroutine

internal class NonCancellableState(override val list: NodeList) : ActiveState {
    override val isActive: Boolean get() = false
    override fun toString(): String = super.toString()
}
