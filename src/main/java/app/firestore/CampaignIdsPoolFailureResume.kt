/*
 * Forwards the pool download Task's failure exception to the waiting CampaignIdsPool continuation,
 * so the suspended caller throws that same exception.
 */
package app.firestore

import com.google.android.gms.tasks.OnFailureListener
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class CampaignIdsPoolFailureResume(
    private val continuation: CancellableContinuation<CampaignIdsPool?>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resumeWithException(e)
    }
}
