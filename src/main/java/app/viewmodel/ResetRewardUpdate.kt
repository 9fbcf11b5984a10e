package app.viewmodel

import app.main.UserMenuState
import format.AsyncResult

/**
 * Clears the shown reward but keeps rewardInbox set to true.
 */
object ResetRewardUpdate : (AsyncResult<*>) -> AsyncResult<*> {
    override fun invoke(curr: AsyncResult<*>): AsyncResult<*> {
        return AsyncResult.Success(UserMenuState(reward = null, rewardInbox = true))
    }
}
