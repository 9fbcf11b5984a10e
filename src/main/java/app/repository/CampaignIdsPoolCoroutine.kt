package app.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.repository.CampaignQueueEmptyException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The flow of the next campaign of the queue for action: emits it, or null when its document is
 * gone, and fails with CampaignQueueEmptyException when the queue is empty.
 */
class CampaignIdsPoolCoroutine(
    private val campaignPoolManager: CampaignPoolManager,
    private val action: String,
) : suspend (FlowCollector<Campaign?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Campaign?>) {
        val iterator = campaignPoolManager.campaignIdQueue.iterator()
        // An empty queue fails the flow instead of emitting null, since null already means a
        // missing document.
        if (!iterator.hasNext()) throw CampaignQueueEmptyException()
        val campaignId = iterator.next()
        // The id leaves the queue before the fetch, so a failed or cancelled fetch loses it for
        // good.
        iterator.remove()
        val snapshot: DocumentSnapshot = withContext(campaignPoolManager.dispatcher) {
            campaignPoolManager.userDataSource.campaignsRef.document(campaignId).get().await()
        }
        // toObject gives null for a document that no longer exists.
        collector.emit(snapshot.toObject(Campaign::class.java))
    }
}
