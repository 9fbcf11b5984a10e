package app.campaign.state

import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity

/**
 * Reads campaign.value when invoked, so the Start event carries the values at confirm time;
 * orderQuality is sent as requiredCoins.
 */
class StartCampaignAction(private val activity: CreateCampaignActivity) : () -> Unit{
    override fun invoke() {
        activity.viewModel.eventHandler.invoke(
            Event.Start(
                videoId = activity.viewModel.campaign.value.videoId,
                requiredCoins = activity.viewModel.campaign.value.orderQuality,
                requiredWatchTimeInSec = activity.viewModel.campaign.value.requiredWatchTimeInSec,
                type = activity.viewModel.campaign.value.type,
                currentUser = activity.viewModel.currentUser
            )
        )

    }
}
