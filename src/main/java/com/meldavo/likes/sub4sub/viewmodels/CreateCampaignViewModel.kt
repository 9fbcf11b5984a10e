/*
 * Turns campaign-editing UI events into changes on a Campaign draft and, on Start, checks the
 * user's coin balance before handing a fully built campaign to CreateCampaignCoroutine. The edit
 * events (Pause, Seek, Resume, ApplyCoupon, Timeout) each rewrite a few fields of campaignState
 * with a read-copy-compareAndSet loop, so concurrent edits are retried rather than lost. Start
 * instead builds a new Campaign from the event's own fields and the signed-in Firebase user, so it
 * never reads the draft in campaignState. The coupon property must be set before ApplyCoupon for a
 * coupon to reach the draft.
 */
package com.meldavo.likes.sub4sub.viewmodels

import app.campaign.state.Event
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import app.firestore.UserDataSource
import format.AsyncResult
import format.UiEvent
import logging.Logger
import app.repository.CampaignPoolManager
import app.repository.UserRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.CreateCampaignCoroutine
import app.viewmodel.OutOfCoinsErrorLambda
import app.viewmodel.ResetStateLambda
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.Coupon
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CreateCampaignViewModel(
    val campaignPoolManager: CampaignPoolManager,
    val userRepository: UserRepository,
    val userDataSource: UserDataSource
) : BaseViewModel<Any?, UiEvent>(AsyncResult.Loading) {

    /**
     * Set from outside and read only by ApplyCoupon; a null value there clears the draft's coupon
     * and keeps its current orderQuality.
     */
    var coupon: Coupon? = null

    /**
     * Starts as a default Campaign(); the campaign property below is its read-only view.
     */
    private val campaignState = MutableStateFlow(Campaign())
    val campaign: StateFlow<Campaign> = campaignState.asStateFlow()

    val user: StateFlow<User> = userRepository.userFlow

    override fun handleEvent(event: UiEvent) {
        // The cast lets the when below match Event subtypes; any other UiEvent throws
        // ClassCastException here.
        event as Event
        when(event) {
            is Event.Start -> {
                val appliedCoupon = event.coupon
                updateState(ResetStateLambda)
                val time = System.currentTimeMillis()
                
                // Requires a signed-in user, because the !! throws when Firebase.auth has no
                // currentUser.
                val owner = Firebase.auth.currentUser!!.uid

                // Pass the created at time to the campaign
                val campaign = Campaign(
                    videoId = event.videoId,
                    type = event.type,
                    orderQuality = event.orderQuality,
                    requiredWatchTimeInSec = event.requiredWatchTimeInSec,
                    acquiredAmount = 0L,
                    createdAt = time,
                    finishedAt = -1L,
                    ownerUserId = owner,
                    isPremium = event.isPremium,
                    coupon = appliedCoupon,
                )

                val currentUser = userRepository.getCurrentUser()
                val coins = campaign.finalCost(currentUser.isPremiumUser())
                // A balance equal to the cost is enough: with a cost of 100, a balance of 100
                // proceeds and a balance of 99 sets the out-of-coins state.
                if (currentUser.totalCoins < coins) {
                    Logger.log("Not enough coins to create the new campaign!")
                    updateState(OutOfCoinsErrorLambda(coins, currentUser))
                } else {
                    // The cost, the coupon and the user are passed along with the campaign, so the
                    // coroutine works from the same values the balance check used.
                    launchInScope { CreateCampaignCoroutine(this@CreateCampaignViewModel, campaign, coins, appliedCoupon, currentUser, event.videoId, event.type, event.orderQuality)() }
                }
            }
            is Event.Pause -> {
                var old: Campaign
                // The value is read, copied and offered to compareAndSet; if another update
                // replaced it in between, the equals check fails and the copy is rebuilt from the
                // newer value.
                do {
                    old = campaignState.value
                    val new = old.copy(videoId = event.videoId, type = event.campaignType)
                } while (!campaignState.compareAndSet(old, new))
            }
            is Event.Seek -> {
                var old: Campaign
                do {
                    old = campaignState.value
                    // The event's position becomes the campaign's orderQuality.
                    val new = old.copy(orderQuality = event.position)
                } while (!campaignState.compareAndSet(old, new))
            }
            is Event.Resume -> {
                var old: Campaign
                do {
                    old = campaignState.value
                    // Resume resets orderQuality to 10 and the watch time to 45, overwriting earlier
                    // Seek or Timeout edits.
                    val new = old.copy(videoId = event.videoId, type = event.campaignType, orderQuality = 10L, requiredWatchTimeInSec = 45L)
                } while (!campaignState.compareAndSet(old, new))
            }
            is Event.ApplyCoupon -> {
                var old: Campaign
                do {
                    old = campaignState.value
                    // The coupon and the amount it gives come from the coupon property, not from the
                    // event.
                    val new = old.copy(videoId = event.videoId, type = event.campaignType, orderQuality = coupon?.quality ?: old.orderQuality, requiredWatchTimeInSec = 45L, coupon = coupon)
                } while (!campaignState.compareAndSet(old, new))
            }
            is Event.Timeout -> {
                var old: Campaign
                do {
                    old = campaignState.value
                    // The event's delay becomes requiredWatchTimeInSec; a later Resume or
                    // ApplyCoupon sets it back to 45.
                    val new = old.copy(requiredWatchTimeInSec = event.delay)
                } while (!campaignState.compareAndSet(old, new))
            }
        }
    }
}
