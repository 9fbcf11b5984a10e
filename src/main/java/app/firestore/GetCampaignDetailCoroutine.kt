/*
 * Sends one campaign document into a channel. It starts a single get() with main-thread success
 * and failure listeners holding this producer scope.
 */
package app.firestore

import com.google.android.gms.tasks.TaskExecutors
import com.meldavo.likes.sub4sub.models.Campaign
import channel.EmitterScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Campaign>.getCampaignDetailById(
    dataSource: UserDataSource,
    campaignId: String,
) {
    dataSource.campaignsRef.document(campaignId).get()
        .run {
            addOnSuccessListener(TaskExecutors.MAIN_THREAD, CampaignDetailSuccessListener(this@getCampaignDetailById))
            addOnFailureListener(TaskExecutors.MAIN_THREAD, CampaignDetailFailureListener(campaignId, EmitterScope(this@getCampaignDetailById)))
        }

    // awaitClose keeps the producer suspended so the listeners can still send, until the channel
    // closes or the collector cancels.
    awaitClose {}
}
