/*
 * Serves campaigns for the user to act on and earn coins, gated by a daily limit for each campaign
 * type. handleEvent turns each EarnCoinEvent into a coroutine or a state update. SkipCampaign and
 * publishCampaigns go through handleEventSuspend, which checks the limit, resets the state and
 * collects the campaign-ids pool flow for campaignType into CampaignCollector. The limit comes
 * from remote config on LoadLimit and is compared with a counter kept in MMKV under a key chosen
 * by campaignType, so both need to be set before campaigns are served.
 */
package com.meldavo.likes.sub4sub.viewmodels

import app.repository.CampaignIdsPoolCoroutine
import app.repository.CampaignPoolManager
import app.repository.UserRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.CampaignCollector
import app.viewmodel.ResetStateLambda
import app.viewmodel.PerformActionContinuation
import app.viewmodel.LoadCurrentModeCampaignsJob
import app.viewmodel.QuotaLimitStateUpdate
import app.viewmodel.CheckAndSendNotificationJob
import app.viewmodel.handlePopCampaignError
import app.viewmodel.DownloadCampaignIdsPoolJob
import app.viewmodel.HandleEventContinuation
import format.AsyncResult
import format.UiEvent
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.earncoin.EarnCoinEvent
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import com.meldavo.likes.sub4sub.models.User
import com.tencent.mmkv.MMKV
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.Logger

class EarnCoinViewModel(
    val userRepository: UserRepository,
    val campaignPoolManager: CampaignPoolManager,
) : BaseViewModel<Any?, UiEvent>(AsyncResult.Loading) {
    val campaignState = MutableStateFlow<Campaign?>(null)
    val campaign = campaignState.asStateFlow()
    /**
     * Stays 0 until LoadLimit runs, so before that any stored counter above 0 counts as over the
     * limit.
     */
    var limit = 0L
    val prefs = MMKV.defaultMMKV()!!
    /**
     * Picks both the MMKV counter key and the pool passed to CampaignIdsPoolCoroutine and
     * LoadCurrentModeCampaignsJob; an empty value falls to the like-limit key.
     */
    var campaignType = ""
    val userState: StateFlow<User> = userRepository.userFlow
    val campaignPoolState: StateFlow<CampaignIdsPool> = campaignPoolManager.campaignIdsPoolFlow
    val coinsAddedState: SharedFlow<Long> = userRepository.rewardFlow
    /**
     * Takes the view model as a parameter; stops early with the quota-limit failure when the limit is
     * reached, otherwise sets idle and collects campaigns for the current action, routing flow
     * errors to PopCampaignErrorHandler.
     */
    suspend fun handleEventSuspend(viewModel: EarnCoinViewModel) {
        // Check if the user has taken all daily actions
        if (viewModel.isDailyLimitReached()) {
            viewModel.updateState(QuotaLimitStateUpdate)
            return
        }
        viewModel.updateState(ResetStateLambda)
        flow(
            CampaignIdsPoolCoroutine(
                viewModel.campaignPoolManager,
                viewModel.campaignType
            )
        )
            .catch { handlePopCampaignError(viewModel, it) }
            .collect(CampaignCollector(viewModel))
    }
    override fun handleEvent(event: UiEvent) {
        // Any event that is not an EarnCoinEvent throws on the cast; EarnCoinEvent subtypes not
        // listed here fall to the logging branch.
        when(event as EarnCoinEvent) {
            is EarnCoinEvent.NextCampaign -> {
                updateState(ResetStateLambda)
                launchInScope { PerformActionContinuation(this@EarnCoinViewModel).run() }
            }
            is EarnCoinEvent.SkipCampaign -> launchInScope { publishCampaigns() }
            is EarnCoinEvent.CompleteAction -> {
                launchInScope { HandleEventContinuation(this@EarnCoinViewModel).run() }
            }
            is EarnCoinEvent.RefreshPool -> {
                updateState(ResetStateLambda)
                // Both jobs run in one coroutine, so the pool download finishes before campaigns
                // for the current mode are loaded.
                launchInScope {
                    DownloadCampaignIdsPoolJob(this@EarnCoinViewModel).invoke()
                    LoadCurrentModeCampaignsJob(this@EarnCoinViewModel, campaignType).invoke()
                }
            }
            is EarnCoinEvent.LoadLimit -> {
                // The key is chosen by the premium status in userState at the moment of the event;
                // Remote Config returns 0 for a key that has no value.
                limit = if (userState.value.isPremiumUser()) {
                    Firebase.remoteConfig.getLong(
                        "premium_daily_campaigns_limit_count")
                }
                else {
                    Firebase.remoteConfig.getLong(
                        "daily_campaigns_limit_count")
                }
            }
            else -> {
                Logger.log("Event $event is unsupported")
            }
        }
    }
    /** Serves the next campaign of the queue. */
    suspend fun publishCampaigns() = handleEventSuspend(this)

    fun currentCampaign(): Campaign? {
        return campaign.value
    }
    fun isDailyLimitReached(): Boolean {
        val key = when (campaignType) {
            "get_subscribers" -> "daily_campaign_subscribe_limit"
            "get_views" -> "daily_campaign_view_limit"
            else -> "daily_campaign_like_limit"
        }
        val counter = prefs.getLong(key, 0L)
        // The check is strictly greater: with a limit of 20, a counter of 20 still allows a
        // campaign and a counter of 21 stops it.
        return counter > limit
    }
}
