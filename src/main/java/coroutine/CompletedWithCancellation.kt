package coroutine

/**
 * Resumed value paired with the callback to run if it gets cancelled.
 *
 * @param result The value that was resumed.
 * @param onCancellation The cancellation handler.
 */
public data class CompletedWithCancellation(
    @JvmField public val result: Any?,
    @JvmField public val onCancellation: (cause: Throwable) -> Unit
)
