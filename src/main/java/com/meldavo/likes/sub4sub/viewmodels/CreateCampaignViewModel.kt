package com.meldavo.likes.sub4sub.viewmodels

import app.auth.AccountAuth
import app.campaign.state.Event
import app.firebase.AccountHolder
import app.firestore.UserDataSource
import format.AsyncResult
import app.format.UiEvent
import logging.Logger
import app.repository.CampaignPoolManager
import app.repository.UserRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.CreateCampaignCoroutine
import app.viewmodel.OutOfCoinsErrorLambda
import app.viewmodel.ReadyStateLambdaBase
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.Coupon
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Builds a campaign from Event.Start only after checking the user's coins; every other event just
 * edits campaignState through a copy.
 */
class CreateCampaignViewModel(
    private val campaignRepository: CampaignPoolManager,
    private val userRepository: UserRepository,
    private val fireStoreDataSource: UserDataSource
) : BaseViewModel(AsyncResult.Loading) {

    /**
     * Read by the ApplyCoupon branch, so it must be set before that event arrives; a null value
     * clears the campaign's coupon.
     */
    var coupon: Coupon? = null

    private val campaignState = MutableStateFlow(Campaign())
    val campaign: StateFlow<Campaign> = campaignState.asStateFlow()

    val user: StateFlow<User> = userRepository.userFlow

    override fun handleEvent(event: UiEvent) {
        // Any UiEvent that is not an Event throws ClassCastException here.
        event as Event
        when(event) {
            is Event.Start -> {
                val appliedCoupon = event.coupon
                updateState(ReadyStateLambdaBase)
                val time = System.currentTimeMillis()
                
                // Requires a signed-in account; a null handle throws NullPointerException before
                // any campaign is built.
                val owner = AccountAuth.getAuth(AccountHolder).handle!!.uid

                // Pass the created at time to the campaign
                val campaign = Campaign(
                    cta = event.cta,
                    actionType = event.actionType,
                    minQuality = event.minQuality,
                    timeout = event.timeout,
                    progress = 0L,
                    createdAt = time,
                    updatedAt = -1L,
                    campaignOwnerId = owner,
                    hasCallToAction = event.hasCallToAction,
                    coupon = appliedCoupon,
                )

                val currentUser = userRepository.currentUser()
                // Cost depends on premium status, so it is taken from the current user's snapshot,
                // not from the event.
                val coins = campaign.finalCost(currentUser.isPremiumUser())
                // An equal balance is enough; only a strictly smaller one blocks creation, and
                // then no coroutine is launched.
                if (currentUser.totalCoins < coins) {
                    Logger.log("Not enough coins to create the new campaign!")
                    updateState(OutOfCoinsErrorLambda(coins, currentUser))
                } else {
                    // Passes on the exact cost that was checked and the same user snapshot used
                    // for the check.
                    launchInScope(CreateCampaignCoroutine(this, campaign, coins, appliedCoupon, currentUser, event.actionType, event.cta, event.minQuality))
                }
            }
            is Event.Pause -> {
                var old: Campaign
                // Compare-and-set loop: if another update replaced the value between the read and
                // the write, it re-reads and retries, so concurrent edits are not lost.
                do {
                    old = campaignState.value
                    val new = old.copy(cta = event.cta, actionType = event.actionType)
                } while (!campaignState.compareAndSet(old, new))
            }
            is Event.Seek -> {
                var old: Campaign
                do {
                    old = campaignState.value
                    val new = old.copy(minQuality = event.minQuality)
                } while (!campaignState.compareAndSet(old, new))
            }
            is Event.Resume -> {
                var old: Campaign
                do {
                    old = campaignState.value
                    // Resume resets minQuality to 10 and timeout to 45, overwriting earlier Seek
                    // or Timeout edits.
                    val new = old.copy(cta = event.cta, actionType = event.actionType, minQuality = 10L, timeout = 45L)
                } while (!campaignState.compareAndSet(old, new))
            }
            is Event.ApplyCoupon -> {
                var old: Campaign
                do {
                    old = campaignState.value
                    // The coupon comes from the coupon property, not from the event.
                    val new = old.copy(cta = event.cta, actionType = event.actionType, minQuality = event.option.getQuality(), timeout = 45L, coupon = coupon)
                } while (!campaignState.compareAndSet(old, new))
            }
            is Event.Timeout -> {
                var old: Campaign
                do {
                    old = campaignState.value
                    val new = old.copy(timeout = event.timeout)
                } while (!campaignState.compareAndSet(old, new))
            }
        }
    }
}
