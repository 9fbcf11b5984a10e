/*
 * Backs the main screen by exposing user, reward, loading and coupon flows from the repositories
 * and mapping each MainEffect to an action. SignOut runs synchronously: it ends the Firebase
 * session, swaps in an empty User and then sets the logged-out state, in that order. LoadUserInfo,
 * Load and Refresh each launch a coroutine in the view model scope that receives this view model.
 */
package com.meldavo.likes.sub4sub.viewmodels

import format.AsyncResult
import format.UiEvent
import app.main.MainEffect
import app.repository.CampaignPoolManager
import app.repository.UserRepository
import app.ui.list.CouponItem
import app.viewmodel.BaseViewModel
import app.viewmodel.ResetStateLambda
import app.viewmodel.getUserInfo
import app.viewmodel.MainHandleEventCoroutine
import app.viewmodel.MainHandleEventRefreshCoroutine
import app.viewmodel.LoggedOutStateUpdate
import com.google.firebase.firestore.FirebaseFirestore
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import com.meldavo.likes.sub4sub.models.User
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharedFlow
import logging.Logger

class MainViewModel(
    val firestore: FirebaseFirestore,
    campaignRepository: CampaignPoolManager,
    val userRepository: UserRepository,
) : BaseViewModel<Any?, UiEvent>(AsyncResult.Loading) {

    val userFlow: StateFlow<User> = userRepository.userFlow
    val addedCoinsFlow: SharedFlow<Long> = userRepository.rewardFlow
    /**
     * Only the loading flow is taken from the campaign repository, which is not kept as a
     * property.
     */
    val loading: SharedFlow<Boolean> =  campaignRepository.loadingFlow

    // Tracks all the coupons
    val coupons: StateFlow<List<ReferralCoupon>> = userRepository
        .couponsFlow

    /**
     * Mutable and public, so it can be written from outside; couponsFlow is its read-only view.
     */
    val validatedCoupons: MutableStateFlow<List<CouponItem>> = MutableStateFlow(listOf())
    val couponsFlow: StateFlow<List<CouponItem>> = validatedCoupons.asStateFlow()

    override fun handleEvent(event: UiEvent) {
        when (val effect = event as MainEffect) {
            is MainEffect.SignOut -> {
                // Signs out first, then replaces the repository's userState with an empty User and
                // sets the logged-out state.
                Firebase.auth.signOut()
                var old: User
                // The loop sets User() whatever the old value was; compareAndSet only retries if
                // another write lands between the read and the set.
                do {
                    old = userRepository.userState.value
                } while (!userRepository.userState.compareAndSet(old, User()))
                updateState(LoggedOutStateUpdate)
            }
            is MainEffect.LoadUserInfo -> {
                updateState(ResetStateLambda)
                Logger.log("Getting user info ...")
                launchInScope { getUserInfo(this@MainViewModel) }
            }
            is MainEffect.Load -> launchInScope { MainHandleEventCoroutine(this@MainViewModel)() }
            is MainEffect.Refresh -> launchInScope { MainHandleEventRefreshCoroutine(this@MainViewModel)() }
        }
    }
}
