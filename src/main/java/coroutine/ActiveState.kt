/*
 * Contract for a state that reports whether it is active and holds an optional NodeList.
 */
package coroutine

internal interface ActiveState {
    val isActive: Boolean
    val list: NodeList?
}
