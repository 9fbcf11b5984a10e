package app.repository

import kotlinx.coroutines.flow.update

/**
 * Pays today's daily reward of coins: on day 0 of the streak the dates of the last streak are
 * dropped first.
 */
class ReceiveDailyRewardContinuation(
    private val coins: Long,
    private val userRepository: UserRepository,
    private val claimedDays: Map<Int, Boolean>,
) {
    suspend fun invoke() {
        // A first claimed-days key of 0 means today starts a new streak.
        val reset = claimedDays.keys.firstOrNull() == 0
        val day = userRepository.dataSource.updateDailyRewards(UserRepository.getCurrentUserUid(userRepository), coins, reset)
        userRepository.userState.update { user ->
            val dates = if (reset) mutableListOf() else user.receivedRewardDatesInARow.toMutableList()
            user.copy(totalCoins = user.totalCoins + coins, receivedRewardDatesInARow = dates.apply { add(day) })
        }
        // Emitted after the state update, so listeners already see the new total.
        userRepository.rewardChannel.emit(coins)
    }
}
