package com.meldavo.likes.sub4sub.viewmodels

import app.ui.listeners.CouponsEvent
import app.ui.list.CouponItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.repository.UserRepository
import format.AsyncResult
import app.viewmodel.BaseViewModel

/**
 * Holds the coupon list; each Load or Refresh starts a collector that replaces the list on every
 * emission.
 */
class CouponsViewModel(
    private val userRepository: UserRepository
) :
    BaseViewModel<CouponsEvent>(AsyncResult.Initial) {

    /**
     * Empty until a Load or Refresh flow emits.
     */
    private val mutableCoupons = MutableStateFlow<List<CouponItem>>(ArrayList())
    val coupons = mutableCoupons.asStateFlow()

    override fun handleEvent(event: CouponsEvent) {
        when (event) {
            is CouponsEvent.Load -> launchInScope {
                userRepository.fetchUserReferralCoupons().collect {
                    mutableCoupons.value = it.toMutableList()
                }
            }
            is CouponsEvent.Apply -> onApply(event)
            is CouponsEvent.Refresh -> launchInScope {
                userRepository.refreshUserReferralCoupons().collect {
                    mutableCoupons.value = it.toMutableList()
                }
            }
            is CouponsEvent.Flush -> launchInScope {
                userRepository.flushCouponsAndReferrals()
            }
        }
    }

    /**
     * Loading is set before the repository call is launched, as in ReferralCodeViewModel.
     */
    private fun onApply(event: CouponsEvent.Apply) {
        setState { AsyncResult.Loading }

        launchInScope {
            userRepository.applyReferralCode(event.code)
        }
    }

}
