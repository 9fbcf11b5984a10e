package app.viewmodel

import format.AsyncResult

class IgnoreResultLambdaFive : Function1<AsyncResult, AsyncResult> {
    override fun invoke(e: AsyncResult): AsyncResult {
        return AsyncResult.Initial
    }
}
