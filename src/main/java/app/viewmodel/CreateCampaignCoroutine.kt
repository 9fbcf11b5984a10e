/*
 * Checks whether a campaign for the same video, owner and type already exists, and stops with a
 * failure state if it does. Otherwise it writes the campaign in one Firestore batch, then hands
 * the campaign with its new id to the pool manager. Last, it adjusts the in-memory user and
 * publishes the updated user and a success state. Each Firestore task is bridged into this
 * coroutine by resuming or cancelling a suspended continuation, so the steps run strictly in
 * order.
 */
package app.viewmodel

import app.campaign.state.PlayerState
import app.firestore.CampaignCreatedResume
import app.firestore.CreateCampaignTransaction
import app.firestore.StringCancelResume
import app.firestore.StringFailureResume
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import app.util.AndroidUtils
import com.google.firebase.firestore.QuerySnapshot
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.Coupon
import com.meldavo.likes.sub4sub.models.User
import com.meldavo.likes.sub4sub.viewmodels.CampaignIsExistedAlready
import com.meldavo.likes.sub4sub.viewmodels.CreateCampaignViewModel
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CreateCampaignCoroutine(
    private val viewModel: CreateCampaignViewModel,
    private val campaign: Campaign,
    private val coinsSpent: Long,
    private val coupon: Coupon?,
    private val user: User,
    private val title: String,
    private val subtitle: String,
    private val coins: Long
) {
    suspend operator fun invoke() {
        // A query limited to one match is enough to decide existence. A failed query rethrows its
        // exception here, and a cancelled one cancels this coroutine, so later steps never run.
        val isExisted = suspendCancellableCoroutine<Boolean> { cont ->
            viewModel.userDataSource.campaignsRef
                .whereEqualTo("videoId", campaign.videoId)
                .whereEqualTo("ownerUserId", campaign.ownerUserId)
                .whereEqualTo("type", campaign.type)
                .limit(1)
                .get()
                .addOnSuccessListener { value: QuerySnapshot -> cont.resume(!value.isEmpty) }
                .addOnFailureListener { e: Exception -> cont.resumeWith(Result.failure(e)) }
                .addOnCanceledListener { cont.cancel() }
        }

        // Returning early leaves the user and the database untouched.
        if (isExisted) {
            viewModel.updateState(CampaignExistedAction())
            return
        }

        val userId = viewModel.userRepository.getCurrentUser().id

        val poolId = AndroidUtils.getRemoteConfig(Firebase).getString("campaign_pool_id")

        val couponId = coupon?.id ?: ""
        // A blank pool id from remote config fails here, before any Firestore write runs.
        val docId = suspendCancellableCoroutine<String> { cont ->

            if (poolId.isEmpty()) {
                cont.resumeWith(Result.failure(IllegalStateException("Pool id is empty")))
            } else {
                Firebase.firestore.runBatch(
                    CreateCampaignTransaction(
                        viewModel.userDataSource,
                        campaign,
                        userId,
                        couponId,
                        coinsSpent,
                        poolId
                    )
                )
                    .addOnSuccessListener(CampaignCreatedResume(couponId, campaign, cont))
                    .addOnFailureListener(StringFailureResume(cont))
                    .addOnCanceledListener(StringCancelResume(cont))
            }
        }
        // Only reached when the batch resumed with an id, because a failure or cancellation throws
        // out of the suspension above.
        withContext(Dispatchers.IO) {
            // The batch gives the new document's id.
            campaign.copy(id = docId)
                .possiblySendCampaignToAvailablePools(viewModel.campaignPoolManager)
        }
        // Mutates the shared user object in place after the write succeeded, e.g. 100 coins with
        // 30 spent leaves 70, and one more running campaign.
        with(user) {
            runningCampaignsCount += 1
            totalCoins -= coinsSpent
            coupon?.let { this.usedCoupons.add(coupon.id) }
        }

        viewModel.userRepository.userState.update { user }

        viewModel.updateState(CampaignCreatedAction(title, subtitle, coins))
    }

    /**
     * Ignores the current state and replaces it with a success carrying the player title, subtitle
     * and coins.
     */
    class CampaignCreatedAction(
        private val title: String,
        private val subtitle: String,
        private val coins: Long
    ) : (AsyncResult<*>) -> AsyncResult<*> {
        override fun invoke(curr: AsyncResult<*>): AsyncResult<*> {
            return AsyncResult.Success(PlayerState(title, subtitle, coins))
        }
    }

    /**
     * Ignores the current state and replaces it with a failure saying the campaign already exists.
     */
    class CampaignExistedAction : (AsyncResult<*>) -> AsyncResult<*> {
        override fun invoke(curr: AsyncResult<*>): AsyncResult<*> {
            return AsyncResult.Failure(CampaignIsExistedAlready())
        }
    }
}
