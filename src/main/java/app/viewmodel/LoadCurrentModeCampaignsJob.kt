/*
 * Appends campaign ids for the given mode to the campaign pool manager's id queue, then asks the
 * view model to publish them. Gold ids go in ahead of normal ids, so one call appends at most 20.
 * This code only adds to the queue and never removes from it.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel

class LoadCurrentModeCampaignsJob(private val earnCoinViewModel: EarnCoinViewModel, private val currentMode: String) {
    suspend fun invoke() {
        val campaignPoolManager = earnCoinViewModel.campaignPoolManager
        val ids: List<String>
        val ids1: List<String>
        
        // Queue up to 10 gold and 10 normal campaigns that the current user has not handled yet and does not own
        when {
            // Each pool map's key is checked against the user's subscribed ids, and its value is
            // compared with the current user's id. An entry is kept only when both checks pass.
            currentMode == "get_subscribers" -> {
                // take(10) follows the map's iteration order, so that order decides which ten
                // entries are picked when more qualify.
                ids = campaignPoolManager.campaignPool().goldSubscribedCampaignIds.filter { entry -> !campaignPoolManager.userRepository.getCurrentUser().subscribedCampaignIds.contains(entry.key) && campaignPoolManager.userRepository.getCurrentUser().id != entry.value }.keys.toList().take(10)
                ids1 = campaignPoolManager.campaignPool().normalSubscribedCampaignIds.filter { entry -> !campaignPoolManager.userRepository.getCurrentUser().subscribedCampaignIds.contains(entry.key) && campaignPoolManager.userRepository.getCurrentUser().id != entry.value }.keys.toList().take(10)
                campaignPoolManager.campaignIdQueue.addAll(ids)
                campaignPoolManager.campaignIdQueue.addAll(ids1)
            }
            // The views mode filters against viewedCampaignIds instead.
            currentMode == "get_views" -> {
                ids = campaignPoolManager.campaignPool().goldViewCampaignIds.filter { entry -> !campaignPoolManager.userRepository.getCurrentUser().viewedCampaignIds.contains(entry.key) && campaignPoolManager.userRepository.getCurrentUser().id != entry.value }.keys.toList().take(10)
                ids1 = campaignPoolManager.campaignPool().normalViewCampaignIds.filter { entry -> !campaignPoolManager.userRepository.getCurrentUser().viewedCampaignIds.contains(entry.key) && campaignPoolManager.userRepository.getCurrentUser().id != entry.value }.keys.toList().take(10)
                campaignPoolManager.campaignIdQueue.addAll(ids)
                campaignPoolManager.campaignIdQueue.addAll(ids1)
            }
            else -> {
                ids = campaignPoolManager.campaignPool().goldLikeCampaignIds.filter { entry -> !campaignPoolManager.userRepository.getCurrentUser().likedCampaignIds.contains(entry.key) && campaignPoolManager.userRepository.getCurrentUser().id != entry.value }.keys.toList().take(10)
                ids1 = campaignPoolManager.campaignPool().normalLikeCampaignIds.filter { entry -> !campaignPoolManager.userRepository.getCurrentUser().likedCampaignIds.contains(entry.key) && campaignPoolManager.userRepository.getCurrentUser().id != entry.value }.keys.toList().take(10)
                campaignPoolManager.campaignIdQueue.addAll(ids)
                campaignPoolManager.campaignIdQueue.addAll(ids1)
            }
        }
        
        // Runs even when both filtered lists are empty and nothing was queued.
        earnCoinViewModel.publishCampaigns()
    }
}
