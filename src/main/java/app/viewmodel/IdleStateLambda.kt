/*
 * State-update function that ignores its input and always returns AsyncResult.Empty.
 */
package app.viewmodel

import format.AsyncResult

object IdleStateLambda : (AsyncResult<Any?>) -> AsyncResult<Any?> {
    override fun invoke(input: AsyncResult<Any?>): AsyncResult<Any?> = AsyncResult.Empty
}
