/*
 * Holds the signed-in user, referral coupons and reward amounts as flows kept in step with
 * Firestore. After a campaign action or a subscription write, the user document is read back from
 * localStore into userState, keyed by the Firebase Auth uid, so userFlow collectors see the stored
 * coins and SKU. Paid actions also emit their reward on rewardFlow.
 */
package app.repository

import app.firestore.UserDataSource
import app.firestore.fetchReferralCoupons
import app.firestore.likeOrSubscribeCampaign
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.Logger

class UserRepository(
    val localStore: CollectionReference,
    val externalScope: CoroutineScope,
    val dataSource: UserDataSource
) {
    /**
     * Starts as a default User until a fetch or write replaces it; the job functions and listeners
     * in this package write to it directly.
     */
    val userState = MutableStateFlow<User>(User())

    val userFlow: StateFlow<User> = userState.asStateFlow()

    /**
     * With no replay or buffer, a reward emitted while nothing collects is dropped, and emit waits
     * for slow collectors.
     */
    val rewardChannel = MutableSharedFlow<Long>()
    val rewardFlow = rewardChannel.asSharedFlow()

    val couponsState = MutableStateFlow(emptyList<ReferralCoupon>())
    val couponsFlow: StateFlow<List<ReferralCoupon>> = couponsState.asStateFlow()

    fun getCurrentUser(): User = userFlow.value.copy()

    /**
     * Stores a like, subscribe or view of campaign and credits its reward; emits whether coins
     * were earned, once. poolId names the campaign_ids_pool document the campaign is listed in.
     */
    fun likeOrSubscribeCampaign(campaign: Campaign, poolId: String): Flow<Boolean> =
        callbackFlow { likeOrSubscribeCampaign(this, dataSource, campaign, poolId) }.onEach { reward ->
            // A paid action: the stored user, with its coins and handled ids, and the reward shown
            if (reward > 0) {
                // Reads the stored user back so the coins just credited show in userState; a
                // document that doesn't map leaves the state as it was.
                localStore.document(getCurrentUserUid(this)).get().await().toObject(User::class.java)?.let { user -> userState.update { user } }
                rewardChannel.emit(reward)
            }
        }.map { reward -> reward > 0 }

    /**
     * The current user once it holds the subscription purchasedSku, bought now: stored, and held
     * in userState.
     */
    suspend fun getUser(purchasedSku: String): User {
        val userRef = localStore.document(getCurrentUserUid(this))
        userRef.update("purchasedSubscriptionSku", purchasedSku, "purchasedDate", FieldValue.serverTimestamp()).await()
        // A missing or unmappable document makes this throw instead of returning.
        val user = userRef.get().await().toObject(User::class.java)!!
        userState.update { user }
        return user
    }

    suspend fun fetchReferralUnusedCoupons() {
        // Runs the coupon fetch on the IO dispatcher and replaces the whole coupon list with its
        // result.
        withContext(Dispatchers.IO) {
            val results = dataSource.fetchReferralCoupons()
            Logger.debug("Referral coupons: $results")
            couponsState.update { results }
        }
    }

    companion object {
        fun getCurrentUserUid(userRepository: UserRepository): String {
            // No signed-in user gives an empty string.
            return Firebase.auth.currentUser?.uid ?: ""
        }
    }

}
