/*
 * Computes today's reward status map on the view model's dispatcher and publishes it twice: first
 * as a success state through updateState, then into claimedState.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel
import format.AsyncResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.Logger
import rewards.DailyRewardsState

class DailyStatusCheckCoroutine(private val viewModel: DailyRewardsViewModel) {
    suspend operator fun invoke() {
        val user = viewModel.userRepository.getCurrentUser()
        val dailyStatus = withContext(viewModel.dispatcher) {
            val map = DailyRewardStatusCoroutine(user, viewModel).invoke()
            map
        }
        Logger.log("Checked today status event: $dailyStatus")

        viewModel.updateState(DailyStatusUpdate(dailyStatus))

        viewModel.claimedState.update { dailyStatus }
    }

    /**
     * Discards the current state and wraps the map in a new DailyRewardsState success.
     */
    class DailyStatusUpdate(private val map: Map<Int, Boolean>) : (AsyncResult<*>) -> AsyncResult<*> {
        override fun invoke(curr: AsyncResult<*>): AsyncResult<*> {
            return AsyncResult.Success(DailyRewardsState(map))
        }
    }
}
