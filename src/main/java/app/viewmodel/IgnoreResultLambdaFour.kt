package app.viewmodel

import format.AsyncResult

object IgnoreResultLambdaFour : (AsyncResult<Any?>) -> AsyncResult<Any?> {
    override fun invoke(e: AsyncResult<Any?>): AsyncResult<Any?> {
        return AsyncResult.Initial
    }
}
