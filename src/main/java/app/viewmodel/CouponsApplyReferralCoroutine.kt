/*
 * Applies a referral coupon: it runs ReceiveReferralRewardContinuation with the repository and the
 * event's coupon on the IO dispatcher, then resets the state to Empty.
 */
package app.viewmodel

import app.repository.ReceiveReferralRewardContinuation
import app.ui.listeners.CouponsEvent
import com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyReferral(viewModel: CouponsViewModel, event: CouponsEvent) {
    val repository = viewModel.userRepository
    // Any event other than ApplyReferral throws ClassCastException here, before any work starts.
    val coupon = (event as CouponsEvent.ApplyReferral).coupon
    withContext(Dispatchers.IO, ReceiveReferralRewardContinuation(repository, coupon))
    viewModel.updateState { AsyncResult.Empty }
}
