/*
 * Runs the notification check job for the given earn-coin view model.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel

class HandleEventContinuation(private val viewModel: EarnCoinViewModel) {
    suspend fun run() {
        CheckAndSendNotificationJob(viewModel).invoke()
    }
}
