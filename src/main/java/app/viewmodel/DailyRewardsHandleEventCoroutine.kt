/*
 * Loads reward amounts on the view model's dispatcher, then assigns them to the rewards holder
 * back on the caller's context.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel
import kotlinx.coroutines.withContext

class DailyRewardsHandleEventCoroutine(private val viewModel: DailyRewardsViewModel) {
    suspend operator fun invoke() {
        val rewardsList = withContext(viewModel.dispatcher) {
            DailyRewardsLoadCoroutine(viewModel).invoke()
        }
        viewModel.rewards.value = rewardsList
    }
}
