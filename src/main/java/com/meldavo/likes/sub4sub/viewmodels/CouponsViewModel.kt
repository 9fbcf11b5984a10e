/*
 * Routes coupon events. Load, Refresh, Flush and ApplyReferral each run a helper in the view
 * model's scope, passing this instance. Apply sets the state to Loading and runs addInviterCodeJob
 * with the repository and the code.
 */
package com.meldavo.likes.sub4sub.viewmodels

import app.ui.listeners.CouponsEvent
import app.ui.list.CouponItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.repository.UserRepository
import format.AsyncResult
import app.repository.addInviterCodeJob
import app.viewmodel.BaseViewModel
import app.viewmodel.applyReferral
import app.viewmodel.flushCoupons
import app.viewmodel.loadCoupons
import app.viewmodel.refreshCoupons

/**
 * Holds the coupon list: Load builds it, Refresh swaps in the referral coupons held now.
 */
class CouponsViewModel(
    val userRepository: UserRepository
) :
    BaseViewModel<Any?, CouponsEvent>(AsyncResult.Initial) {

    /**
     * Public and mutable, starting empty; the helpers receive this view model and can write it.
     */
    val mutableCoupons = MutableStateFlow<List<CouponItem>>(ArrayList())
    val coupons = mutableCoupons.asStateFlow()

    override fun handleEvent(event: CouponsEvent) {
        when (event) {
            is CouponsEvent.Load -> launchInScope { loadCoupons(this@CouponsViewModel) }
            is CouponsEvent.Apply -> onApply(event)
            is CouponsEvent.Refresh -> launchInScope { refreshCoupons(this@CouponsViewModel) }
            is CouponsEvent.Flush -> launchInScope { flushCoupons(this@CouponsViewModel) }
            is CouponsEvent.ApplyReferral -> launchInScope { applyReferral(this@CouponsViewModel, event) }
        }
    }

    /**
     * Only the repository and the code are passed on, not this view model, so nothing here moves
     * the state past Loading.
     */
    private fun onApply(event: CouponsEvent.Apply) {
        updateState { AsyncResult.Loading }

        launchInScope {
            addInviterCodeJob(userRepository, event.code)
        }
    }

}
