package app.firestore

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.meldavo.likes.sub4sub.models.Campaign
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the fetched campaign, if the document maps to one, and ends the flow.
 */
internal class CampaignDetailSuccessListener(private val scope: ProducerScope<Campaign>) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(result: DocumentSnapshot) {
        // A missing or unmappable document sends nothing, so the flow ends empty.
        result.toObject(Campaign::class.java)?.let { scope.trySend(it) }
        // Closed on every success, whether or not a campaign was sent.
        scope.close()
    }
}
