/*
 * Reads a comma-separated reward list from remote config, using the premium key for premium users.
 * A blank value gives an empty list.
 */
package app.viewmodel

import com.google.firebase.ktx.Firebase
import app.util.AndroidUtils
import com.meldavo.likes.sub4sub.viewmodels.DailyRewardsViewModel

class DailyRewardsLoadCoroutine(private val viewModel: DailyRewardsViewModel) {
    suspend operator fun invoke(): List<Int> {
        val rewardsString = when {
            viewModel.userRepository.getCurrentUser().isPremiumUser() ->
                AndroidUtils.getRemoteConfig(Firebase).getString("daily_rewards_settings_premium")
            else -> AndroidUtils.getRemoteConfig(Firebase).getString("daily_rewards_settings")
        }
        return if (rewardsString.isBlank()) emptyList()
        else rewardsString.split(",").map {
            // Throws NumberFormatException on any piece that is not a bare integer, including
            // spaced input such as "10, 20".
            it.toInt()
        }
    }
}
