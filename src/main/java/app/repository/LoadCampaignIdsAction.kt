/*
 * Fetches the campaign ids pool document named by Remote Config and stores it in the manager's
 * pool state, with loading flags emitted before and after. The Firestore task's success, failure
 * and cancel outcomes each resume the suspended coroutine through their own listener.
 */
package app.repository

import app.firestore.CampaignIdsPoolCancelResume
import app.firestore.CampaignIdsPoolFailureResume
import app.firestore.CampaignIdsPoolSuccessResume
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Downloads the campaign ids pool that Remote Config's campaign_pool_id names.
 */
class LoadCampaignIdsAction(private val campaignPoolManager: CampaignPoolManager) {
    suspend fun invoke() {
        campaignPoolManager.loadingState.emit(true)
        // The finally block emits false even when the fetch throws, so loadingFlow does not stay
        // at true after a failed download.
        try {
            val pool = suspendCancellableCoroutine<CampaignIdsPool?> { continuation ->
                campaignPoolManager.userDataSource.campaignPoolRef
                    .document(Firebase.remoteConfig.getString("campaign_pool_id"))
                    .get()
                    .addOnSuccessListener(CampaignIdsPoolSuccessResume(continuation))
                    .addOnFailureListener(CampaignIdsPoolFailureResume(continuation))
                    .addOnCanceledListener(CampaignIdsPoolCancelResume(continuation))
            }
            // If the listeners resume with null, the !! throws here. The previous pool then stays
            // in place, and the exception passes through finally to the caller.
            campaignPoolManager.campaignIdsPoolState.update { pool!! }
        } finally {
            campaignPoolManager.loadingState.emit(false)
        }
    }
}
