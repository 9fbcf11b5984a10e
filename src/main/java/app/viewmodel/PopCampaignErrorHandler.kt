/*
 * Logs an error from taking a campaign off the queue and publishes it as the Failure state.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel
import format.AsyncResult
import logging.Logger

internal suspend fun handlePopCampaignError(viewModel: EarnCoinViewModel, error: Throwable) {
    Logger.log("popCampaignFromQueue: $error")
    viewModel.updateState { AsyncResult.Failure(error) }
}
