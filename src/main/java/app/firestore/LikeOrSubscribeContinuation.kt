/*
 * Performs a like or subscribe on a campaign as one Firestore transaction and reports the outcome
 * through a producer channel. The success and failure callbacks run on the main thread.
 */
package app.firestore

import channel.EmitterScope
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.meldavo.likes.sub4sub.models.Campaign
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listener.ProducerFailureListener

internal suspend fun likeOrSubscribeCampaign(scope: ProducerScope<Long>, dataSource: UserDataSource, campaign: Campaign, userId: String) {
    val firestore = Firebase.firestore

    firestore.runTransaction(CampaignPerformTransaction(dataSource, campaign, firestore, userId))
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, PerformActionSuccessListener(EmitterScope(scope), campaign))
            .addOnFailureListener(TaskExecutors.MAIN_THREAD, ProducerFailureListener(scope))

    // Suspends until the channel closes, keeping the producer open so the callbacks can still
    // emit.
    scope.awaitClose(ReturnUnitLambda)
}
