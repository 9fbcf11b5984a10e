/*
 * Turns the pool document snapshot into a CampaignIdsPool for the waiting coroutine. A missing
 * document, or one that maps to null, throws NoResultException. Otherwise it logs an analytics
 * event and the pool, then resumes with the pool.
 */
package app.firestore

import logging.Logger
import app.util.AndroidUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.meldavo.likes.sub4sub.datasource.NoResultException
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CampaignIdsPoolSuccessResume(
    private val continuation: CancellableContinuation<CampaignIdsPool?>,
) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(result: DocumentSnapshot) {
        // Although the continuation type allows null, this listener never resumes with null; both
        // empty cases become NoResultException.
        if (result.exists()) {
            val pool = result.toObject(CampaignIdsPool::class.java)
            if (pool == null) {
                continuation.resumeWithException(NoResultException())
            } else {
                AndroidUtils.logEvent("download_campaign_ids_pool_completed", null)
                Logger.log("Downloaded pool: $pool")
                continuation.resume(pool)
            }
        } else {
            continuation.resumeWithException(NoResultException())
        }
    }
}
