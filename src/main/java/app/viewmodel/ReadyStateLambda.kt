package app.viewmodel

import format.AsyncResult

// Lambda: Ready state - ReadyState
object ReadyStateLambda : (AsyncResult<Any?>) -> AsyncResult<Any?> {
    /**
     * Yields Initial, the same result as ResetStateLambda.
     */
    override fun invoke(input: AsyncResult<Any?>): AsyncResult<Any?> = AsyncResult.Initial
}
