package com.meldavo.likes.sub4sub.viewmodels

import app.repository.CampaignIdsPoolCoroutine
import app.repository.CampaignPoolManager
import app.repository.UserRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.CampaignCollector
import app.viewmodel.IdleStateUpdate
import app.viewmodel.IgnoreResultLambdaFour
import app.viewmodel.PerformActionContinuation
import app.viewmodel.PopCampaignErrorHandler
import app.viewmodel.ReadyStateLambdaAlt
import app.viewmodel.ResetReducer
import app.viewmodel.DownloadCampaignIdsPoolJob
import app.viewmodel.HandleEventContinuation
import format.AsyncResult
import app.format.UiEvent
import app.config.RemoteConfigAccess
import app.earncoin.EarnCoinEvent
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import com.meldavo.likes.sub4sub.models.User
import com.tencent.mmkv.MMKV
import app.firebase.AccountHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.Logger

class EarnCoinViewModel(
    private val userRepository: UserRepository,
    private val campaignRepository: CampaignPoolManager,
) : BaseViewModel(AsyncResult.Loading) {
    private var campaignState = MutableStateFlow<Campaign?>(null)
    val campaign = campaignState.asStateFlow()
    /**
     * Stays 0 until LoadLimit runs, so before that any stored counter above 0 counts as reaching
     * the limit.
     */
    private var limit = 0L
    /**
     * The !! throws if MMKV returns no default instance.
     */
    private val mmkv = MMKV.defaultMMKV()!!
    var action = ""
    val user: StateFlow<User> = userRepository.userFlow
    val campaignIdsPool: StateFlow<CampaignIdsPool> = campaignRepository.campaignIdsPoolFlow
    val reward: SharedFlow<Long> = userRepository.rewardFlow
    /**
     * Takes the view model as a parameter; stops early with the ready state when the limit is
     * reached, otherwise sets idle and collects campaigns for the current action, routing flow
     * errors to PopCampaignErrorHandler.
     */
    suspend fun handleEventSuspend(viewModel: EarnCoinViewModel) {
        // Check if the user has taken all daily actions
        if (viewModel.isDailyLimitReached()) {
            viewModel.updateState(ReadyStateLambdaAlt)
            return
        }
        viewModel.updateState(IdleStateUpdate)
        flow(
            CampaignIdsPoolCoroutine(
                viewModel.campaignRepository,
                viewModel.action
            )
        )
            .catch(PopCampaignErrorHandler(viewModel))
            .collect(CampaignCollector(viewModel))
    }
    override fun handleEvent(event: UiEvent) {
        when(event as EarnCoinEvent) {
            is EarnCoinEvent.NextCampaign, EarnCoinEvent.SkipCampaign -> {
                updateState(ResetReducer)
                launchInScope(PerformActionContinuation(this))
            }
            is EarnCoinEvent.CompleteAction -> {
                launchInScope(HandleEventContinuation(this))
            }
            is EarnCoinEvent.RefreshPool -> {
                updateState(IgnoreResultLambdaFour)
                launchInScope(DownloadCampaignIdsPoolJob(this))
            }
            is EarnCoinEvent.LoadLimit -> {
                // Chosen from the premium flag at the time of the event; a later premium change
                // needs another LoadLimit.
                limit = if (user.value.isPremiumUser()) {
                    RemoteConfigAccess.getRemoteConfig(AccountHolder).getLong(
                        "premium_daily_campaigns_limit_count")
                }
                else {
                    RemoteConfigAccess.getRemoteConfig(AccountHolder).getLong(
                        "daily_campaigns_limit_count")
                }
            }
            else -> {
                // Other events are only logged and ignored.
                Logger.log("Event $event is unsupported")
            }
        }
    }
    fun currentCampaign(): Campaign? {
        return campaign.value
    }
    fun isDailyLimitReached(): Boolean {
        val key = when (action) {
            "get_subscribers" -> "daily_campaign_subscribe_limit"
            "get_views" -> "daily_campaign_view_limit"
            else -> "daily_campaign_like_limit"
        }
        // One counter per action; a missing key reads as 0 and unknown actions share the like
        // counter.
        val counter = mmkv.getLong(key, 0L)
        // Strictly greater: with a limit of 5, a counter of 5 still allows a campaign and 6
        // blocks.
        return counter > limit
    }
}
