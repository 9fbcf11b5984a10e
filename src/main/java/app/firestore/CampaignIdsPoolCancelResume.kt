/*
 * When the pool download Task is canceled, resumes the nullable pool continuation with
 * IllegalStateException, not the QueryCancelledException that other cancel listeners use.
 */
package app.firestore

import com.google.android.gms.tasks.OnCanceledListener
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class CampaignIdsPoolCancelResume(
    private val continuation: CancellableContinuation<CampaignIdsPool?>,
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(IllegalStateException("Canceled"))
    }
}
