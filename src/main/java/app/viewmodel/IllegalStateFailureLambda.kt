/*
 * State-update function that replaces any input with a Failure wrapping a new
 * IllegalStateException.
 */
package app.viewmodel

import format.AsyncResult

object IllegalStateFailureLambda : (AsyncResult<Any?>) -> AsyncResult<Any?> {
    override fun invoke(input: AsyncResult<Any?>): AsyncResult<Any?> =
        AsyncResult.Failure(IllegalStateException())
}
