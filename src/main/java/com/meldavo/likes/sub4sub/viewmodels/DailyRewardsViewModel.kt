/*
 * Holds the daily reward amounts and the claim status as state flows and routes reward events to
 * coroutines. ClaimEvent and LoadEvent launch status-check and loading work. ReceiveEvent picks
 * the coin amount itself and launches ReceiveDailyRewardJob only when that amount is positive.
 */
package com.meldavo.likes.sub4sub.viewmodels

import app.repository.UserRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.DailyRewardsHandleEventCoroutine
import app.viewmodel.DailyStatusCheckCoroutine
import app.viewmodel.ResetStateLambda
import app.viewmodel.ReceiveDailyRewardJob
import format.AsyncResult
import format.UiEvent
import app.dailyrewards.DailyRewardsEvent
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Calendar

class DailyRewardsViewModel(
    val userRepository: UserRepository,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel<Any?, UiEvent>(AsyncResult.Initial) {
    val today = Calendar.getInstance().time
    // Tracks the daily rewards
    private val rewardsState = MutableStateFlow(listOf<Int>())
    val rewards = rewardsState
    val user: StateFlow<User> = userRepository.userFlow
    /**
     * Starts with a single entry for day 0; only its first key is read, as the day index that
     * ReceiveEvent uses.
     */
    val claimedState = MutableStateFlow<Map<Int, Boolean>>(linkedMapOf(0 to false))
    val claimed: StateFlow<Map<Int, Boolean>> = claimedState.asStateFlow()
    override fun handleEvent(event: UiEvent) {
        when (event as DailyRewardsEvent) {
            is DailyRewardsEvent.ClaimEvent -> {
                launchInScope { DailyStatusCheckCoroutine(this@DailyRewardsViewModel)() }
            }
            is DailyRewardsEvent.ReceiveEvent -> {
                updateState(ResetStateLambda)
                // An empty rewards list or a first claimed key outside 0..6 gives 0 coins; with
                // rewards [5, 10, 15, ...] and a first key of 2, coins is 15.
                val coins = if (rewards.value.isEmpty()) 0 else {
                    val dayNo = claimed.value.keys.first()
                    if (dayNo in 0..6) {
                        rewards.value[dayNo]
                    } else 0
                }
                // A value of zero means there is nothing to receive, so no job is launched.
                if (coins.toLong() > 0L) {
                    launchInScope { ReceiveDailyRewardJob(this@DailyRewardsViewModel, coins.toLong()).invoke() }
                }
            }
            is DailyRewardsEvent.LoadEvent -> launchInScope { DailyRewardsHandleEventCoroutine(this@DailyRewardsViewModel)() }
        }
    }
}
