package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel
import app.repository.LoadCampaignIdsAction
import format.AsyncResult
import kotlinx.coroutines.withContext

class DownloadCampaignIdsPoolJob(private val earnCoinViewModel: EarnCoinViewModel) {
    class CampaignIdsDoneCallback : Function1<AsyncResult, AsyncResult> {
        override fun invoke(p1: AsyncResult): AsyncResult {
            return AsyncResult.Empty
        }
    }

    suspend fun invoke() {
        val campaignPoolManager = earnCoinViewModel.campaignPoolManager
        withContext(campaignPoolManager.dispatcher) {
            LoadCampaignIdsAction(campaignPoolManager).invoke()
        }
        earnCoinViewModel.updateState(CampaignIdsDoneCallback())
    }
}
