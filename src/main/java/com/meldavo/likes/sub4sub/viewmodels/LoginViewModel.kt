/*
 * Reacts to a successful sign-in by fetching or creating the matching user through getOrCreateUser
 * in the view model scope. A Success event without a profile sets the illegal-state failure
 * instead, and every other LoginEvent is ignored.
 */
package com.meldavo.likes.sub4sub.viewmodels

import format.AsyncResult
import format.UiEvent
import app.repository.UserRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.IllegalStateFailureLambda
import app.viewmodel.getOrCreateUser
import app.viewmodel.ResetStateLambda
import app.login.LoginEvent

class LoginViewModel(
    val userRepository: UserRepository
) : BaseViewModel<Any?, UiEvent>(AsyncResult.Loading) {

    override fun handleEvent(event: UiEvent) {
        // The cast throws ClassCastException for any UiEvent that is not a LoginEvent.
        when(val loginEvent = event as LoginEvent) {
            is LoginEvent.Success -> {
                val profile = loginEvent.profile
                if (profile == null) {
                    updateState(IllegalStateFailureLambda)
                } else {
                    // The state is reset to Initial before the get-or-create coroutine starts.
                    updateState(ResetStateLambda)
                    launchInScope { getOrCreateUser(this@LoginViewModel, profile) }
                }
            }
            else -> {}
        }
    }
}
