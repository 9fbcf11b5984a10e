package app.viewmodel

import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Each emitted campaign first resets the view model's state through IdleStateLambda and then
 * replaces campaignState with the campaign, which may be null.
 */
class CampaignCollector(private val viewModel: EarnCoinViewModel) : FlowCollector<Campaign?> {
    override suspend fun emit(value: Campaign?) {
        viewModel.updateState(
            IdleStateLambda
        )
        viewModel.campaignState.update { value }
    }
}
