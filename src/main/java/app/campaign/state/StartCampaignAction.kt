/*
 * Builds an Event.Start from the host activity's view model state and passes it to that view
 * model's event handler; it implements () -> Unit, so it can serve as a plain callback.
 */
package app.campaign.state

import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity

/**
 * Reads campaign.value when invoked, so the Start event carries the values at confirm time.
 */
class StartCampaignAction(private val activity: CreateCampaignActivity) : () -> Unit{
    override fun invoke() {
        // The premium flag comes from userRepository.getCurrentUser() rather than the view model's
        // user flow.
        activity.viewModel.eventHandler.invoke(
            Event.Start(
                videoId = activity.viewModel.campaign.value.videoId,
                orderQuality = activity.viewModel.campaign.value.orderQuality,
                requiredWatchTimeInSec = activity.viewModel.campaign.value.requiredWatchTimeInSec,
                type = activity.viewModel.campaign.value.type,
                isPremium = activity.viewModel.userRepository.getCurrentUser().isPremiumUser(),
                coupon = activity.viewModel.campaign.value.coupon
            )
        )

    }
}
