/*
 * Claims the daily reward for the given publication date on the IO dispatcher, then starts a daily
 * status check in the view model's scope.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel
import app.repository.ReceiveDailyRewardContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiveDailyRewardJob(private val dailyRewardsViewModel: DailyRewardsViewModel, private val publicationDate: Long) {
    suspend fun invoke() {
        val userRepository = dailyRewardsViewModel.userRepository
        // The claimed days are read before the reward call and passed to it.
        val currentClaimedDays = dailyRewardsViewModel.claimed.value
        withContext(Dispatchers.IO) {
            ReceiveDailyRewardContinuation(publicationDate, userRepository, currentClaimedDays).invoke()
        }
        // The status check starts only after the reward call has returned.
        dailyRewardsViewModel.launchInScope {
            DailyStatusCheckCoroutine(dailyRewardsViewModel).invoke()
        }
    }
}
