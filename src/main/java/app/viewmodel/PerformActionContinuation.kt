/*
 * Performs a like or subscribe action on the current campaign and turns the result into view-model
 * state. Errors from the repository flow become a Failure state and are logged. Each emitted flag
 * increases a daily counter in prefs that is kept per campaign type. The flag then selects Empty,
 * a quota Failure or a Success carrying the new count. Both earning outcomes go on to run the
 * notification check job on the IO dispatcher.
 */
package app.viewmodel

import app.timer.TimerState
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.meldavo.likes.sub4sub.repository.QuotaLimitReachedException
import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import logging.Logger

class PerformActionContinuation(private val viewModel: EarnCoinViewModel) {
    suspend fun run() {
        // The !! throws if no current campaign is set, before any flow is collected.
        viewModel.userRepository.likeOrSubscribeCampaign(viewModel.currentCampaign()!!, Firebase.remoteConfig.getString("campaign_pool_id")).catch { e ->
            viewModel.updateState { AsyncResult.Failure(e) }
            Logger.log("Failed: $e")
        }.collect { shouldEarnCoins ->
            // Every performed action counts toward the daily limit of its action type
            val dailyActionKey = when (viewModel.campaignType) {
                "get_subscribers" -> "daily_campaign_subscribe_limit"
                "get_views" -> "daily_campaign_view_limit"
                else -> "daily_campaign_like_limit"
            }
            // Counting happens before the earning check, so a stored 4 becomes 5 even when no
            // coins are earned.
            val dailyLikeCount = viewModel.prefs.getLong(dailyActionKey, 0) + 1
            viewModel.prefs.putLong(dailyActionKey, dailyLikeCount)

            if (shouldEarnCoins) {
                // A non-positive limit ends this emission with Empty and skips the notification
                // job.
                if (viewModel.limit <= 0) {
                    viewModel.updateState { AsyncResult.Empty }
                    return@collect
                }
                if (viewModel.isDailyLimitReached()) {
                    viewModel.updateState {
                        AsyncResult.Failure(QuotaLimitReachedException())
                    }
                } else {
                    viewModel.updateState {
                        AsyncResult.Success(
                            TimerState(
                                dailyLikeCount = dailyLikeCount
                            )
                        )
                    }
                }
                // Reached after either the quota failure or the success state.
                withContext(Dispatchers.IO) {
                    CheckAndSendNotificationJob(viewModel).invoke()
                }
            } else {
                viewModel.updateState { AsyncResult.Empty }
            }
        }
    }
}
