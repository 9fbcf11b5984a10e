package coroutine

/**
 * Holds an [ActiveState].
 * @param state the [ActiveState] that will be held
 */
internal class StateHolder(@JvmField val state: ActiveState)
