/*
 * State-update function that ignores its input and returns AsyncResult.Initial.
 */
package app.viewmodel

import format.AsyncResult

object ResetStateLambda : (AsyncResult<Any?>) -> AsyncResult<Any?> {
    override fun invoke(input: AsyncResult<Any?>): AsyncResult<Any?> = AsyncResult.Initial
}
