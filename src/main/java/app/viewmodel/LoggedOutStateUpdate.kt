package app.viewmodel

import app.main.State
import format.AsyncResult

/**
 * Marks the user as logged out.
 */
object LoggedOutStateUpdate : (AsyncResult<*>) -> AsyncResult<*> {
    override fun invoke(curr: AsyncResult<*>): AsyncResult<*> {
        // The previous result is discarded; every other State field takes its default value.
        return AsyncResult.Success(State(isLoggedOut = true))
    }
}
