/*
 * Sends a push notification to the owner of the current campaign when the campaign gets its first
 * result or comes within one unit of its order quality. The campaign is read from the view model,
 * the owner is looked up on the IO dispatcher, and the acquired amount decides which sender runs.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel
import app.repository.getUserByIdJob
import notification.CampaignCompletedPushSender
import notification.CampaignFirstResultPushSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckAndSendNotificationJob(private val earnCoinViewModel: EarnCoinViewModel) {
    suspend fun invoke() {
        // The owner is only notified on the first result and when the campaign is about to complete
        if (earnCoinViewModel.currentCampaign()!!.acquiredAmount != 0L &&
            earnCoinViewModel.currentCampaign()!!.acquiredAmount < earnCoinViewModel.currentCampaign()!!.orderQuality - 1L
        ) {
            // For example, acquiredAmount 3 with orderQuality 10 gives 3 < 9, so the job stops
            // before looking up the owner.
            return
        }

        val userRepository = earnCoinViewModel.userRepository
        val ownerUserId = earnCoinViewModel.currentCampaign()!!.ownerUserId
        // If no user is found, the job ends without sending anything.
        val user = withContext(Dispatchers.IO) {
            getUserByIdJob(userRepository, ownerUserId)
        }
            ?: return

        if (earnCoinViewModel.currentCampaign()!!.acquiredAmount == 0L) {
            val token = user.fcmToken
            val type = earnCoinViewModel.currentCampaign()!!.type
            // Any type other than the two listed is reported as a view.
            val lowerCaseCampaignType = when {
                type == "get_subscribers" -> "subscriber"
                type == "get_likes" -> "like"
                else -> "view"
            }

            withContext(Dispatchers.IO) {
                CampaignFirstResultPushSender(token, lowerCaseCampaignType)()
            }
        } else {
            val acquiredAmount = earnCoinViewModel.currentCampaign()!!.acquiredAmount
            val orderQuality = earnCoinViewModel.currentCampaign()!!.orderQuality
            // With orderQuality 10, an acquiredAmount of 9 or more sends the completion push.
            if (acquiredAmount >= orderQuality - 1L) {
                val token = user.fcmToken

                withContext(Dispatchers.IO) {
                    CampaignCompletedPushSender(token)()
                }
            }
        }
    }
}
