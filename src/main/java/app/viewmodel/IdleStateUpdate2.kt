package app.viewmodel

import format.AsyncResult

/**
 * Reducer that drops the current state and resets to Empty.
 */
object IdleStateUpdate2 : (AsyncResult<*>) -> AsyncResult<*> {
    override fun invoke(curr: AsyncResult<*>): AsyncResult<*> {
        return AsyncResult.Empty
    }
}
