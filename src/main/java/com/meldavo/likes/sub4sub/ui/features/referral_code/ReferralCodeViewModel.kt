/*
 * Applies a referral code. An Apply event sets the state to Loading, then runs AddInviterCoroutine
 * with this view model and the code inside the view model's scope.
 */
package com.meldavo.likes.sub4sub.ui.features.referral_code

import referral.AddInviterCoroutine
import referral.ReferralCodeEvent
import app.repository.UserRepository
import format.AsyncResult
import app.viewmodel.BaseViewModel

class ReferralCodeViewModel(val userRepository: UserRepository) :
    BaseViewModel<Unit, ReferralCodeEvent>(AsyncResult.Initial) {
    override fun handleEvent(event: ReferralCodeEvent) {
        when (event) {
            is ReferralCodeEvent.Apply -> {
                // handleEvent sets no state after Loading itself.
                updateState { AsyncResult.Loading }

                launchInScope {
                    AddInviterCoroutine(this@ReferralCodeViewModel, event.code).run()
                }
            }
        }
    }
}
