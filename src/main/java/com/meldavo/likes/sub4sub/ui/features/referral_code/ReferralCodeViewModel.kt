package com.meldavo.likes.sub4sub.ui.features.referral_code

import referral.ReferralCodeEvent
import app.repository.UserRepository
import format.AsyncResult
import app.viewmodel.BaseViewModel

class ReferralCodeViewModel(private val userRepository: UserRepository) :
    BaseViewModel<ReferralCodeEvent>(AsyncResult.Initial) {
    override fun handleEvent(event: ReferralCodeEvent) {
        when (event) {
            is ReferralCodeEvent.Apply -> {
                // Loading is set before the repository call is launched.
                setState { AsyncResult.Loading }

                launchInScope {
                    userRepository.applyReferralCode(event.code)
                }
            }
        }
    }
}
