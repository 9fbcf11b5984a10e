/*
 * Holds the user flow and price flows for three premium SKU ids, and watches the billing purchase
 * flow for the ViewModel's lifetime. Each emitted batch has its first entry checked: a non-empty
 * one resets the UI state and hands the purchase to a PurchaseStateUpdater, while an upstream
 * error sets the state to Failure.
 */
package com.meldavo.likes.sub4sub.viewmodels

import androidx.lifecycle.viewModelScope
import format.AsyncResult
import format.UiEffect
import app.repository.CoinsRepository
import app.repository.UserRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.ResetStateLambda
import app.viewmodel.PurchaseStateUpdater
import app.vip.VipBaseEvent
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UpgradeVipViewModel(
    val coinsRepository: CoinsRepository,
    val userRepository: UserRepository,
) : BaseViewModel<Any?, UiEffect>(AsyncResult.Loading) {

    val userFlow: StateFlow<User> = userRepository.userFlow
    val sevenDayPremium = BuyCoinsViewModel.SkuPriceFlows("premium_7_days", coinsRepository)
    val monthlyPremium = BuyCoinsViewModel.SkuPriceFlows("premium_monthly", coinsRepository)
    val sixMonthPremium = BuyCoinsViewModel.SkuPriceFlows("premium_6_months", coinsRepository)

    init {
        viewModelScope.launch {
            // Because catch sits before collect, an upstream error completes the flow, so no later
            // batches are handled.
            coinsRepository.billingDataSource.purchaseFlow
                .catch { e -> updateState { AsyncResult.Failure(e) } }
                .collect { purchases ->
                    // Only the first purchased SKU of each batch is handled.
                    val purchase = purchases.first()
                    if (purchase.isNotEmpty()) {
                        updateState(ResetStateLambda)
                        // A separate coroutine lets the collect block return at once instead of
                        // waiting for the updater.
                        viewModelScope.launch { PurchaseStateUpdater(this@UpgradeVipViewModel, purchase).run() }
                    }
                }
        }

    }

   override fun handleEvent(event: UiEffect) {
        when (val ev = event as VipBaseEvent) {
        }
    }

}
