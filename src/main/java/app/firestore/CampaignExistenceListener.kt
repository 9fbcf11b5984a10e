/*
 * Reports whether a campaign query matched anything: it logs the answer and resumes the Boolean
 * continuation with true when the snapshot holds at least one document, and false when it is
 * empty.
 */
package app.firestore

import logging.Logger
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CampaignExistenceListener(
    private val continuation: CancellableContinuation<Boolean>,
) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(result: QuerySnapshot) {
        Logger.log("checkCampaignExisted: ${!result.isEmpty}")
        continuation.resume(!result.isEmpty)
    }
}
