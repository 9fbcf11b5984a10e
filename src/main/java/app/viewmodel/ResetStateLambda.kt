package app.viewmodel

import format.AsyncResult

// Lambda: Reset state - ResetState
object ResetStateLambda : (AsyncResult<Any?>) -> AsyncResult<Any?> {
    /**
     * Ignores the previous state and always yields Initial.
     */
    override fun invoke(input: AsyncResult<Any?>): AsyncResult<Any?> = AsyncResult.Initial
}
