package app.viewmodel

import format.AsyncResult

class IgnoreResultLambdaThree : Function1<AsyncResult, AsyncResult> {
    override fun invoke(e: AsyncResult): AsyncResult {
        return AsyncResult.Initial
    }
}
