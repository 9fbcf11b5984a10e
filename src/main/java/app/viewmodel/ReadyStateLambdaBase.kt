package app.viewmodel

import format.AsyncResult

// Alternate lambda for the same ReadyState
object ReadyStateLambdaBase : (AsyncResult<Any?>) -> AsyncResult<Any?> {
    override fun invoke(input: AsyncResult<Any?>): AsyncResult<Any?> = AsyncResult.Initial
}
