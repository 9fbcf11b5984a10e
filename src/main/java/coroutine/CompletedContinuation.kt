package coroutine

/**
 * Completed state of a continuation.
 *
 * @param result The value the continuation was completed with.
 * @param cancelHandler Handler for cancellation of the [result], if present.
 * @param onCancellation Callback invoked with the cancellation cause, if present.
 * @param idempotentResume Token of an idempotent resume, if present.
 * @param cancelCause Cancellation cause, if the [result] was cancelled.
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
