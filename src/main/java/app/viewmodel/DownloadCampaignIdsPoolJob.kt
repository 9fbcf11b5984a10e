/*
 * Loads campaign ids through the campaign pool manager on that manager's own dispatcher. Only
 * after the load returns does it ask the earn-coin view model to update its state.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel
import app.repository.LoadCampaignIdsAction
import format.AsyncResult
import kotlinx.coroutines.withContext

class DownloadCampaignIdsPoolJob(private val earnCoinViewModel: EarnCoinViewModel) {
    /**
     * Ignores its argument and always returns AsyncResult.Empty.
     */
    class CampaignIdsDoneCallback : (AsyncResult<Any?>) -> AsyncResult<Any?> {
        override fun invoke(p1: AsyncResult<Any?>): AsyncResult<Any?> {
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
