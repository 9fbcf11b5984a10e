package app.viewmodel

import format.AsyncResult

/**
 * Ignores the previous state and always maps to Initial.
 */
object ResetReducer : (AsyncResult<Any>) -> AsyncResult<Any> {
    override fun invoke(it: AsyncResult<Any>): AsyncResult.Initial = AsyncResult.Initial
}
