package app.viewmodel

import format.AsyncResult

object IdleStateUpdate : (AsyncResult<*>) -> AsyncResult<Nothing> {
    override fun invoke(p1: AsyncResult<*>): AsyncResult<Nothing> {
        return AsyncResult.Initial
    }
}
