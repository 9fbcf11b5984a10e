/*
 * Credits an ad reward in three steps. It adds the Remote Config amount to the user's stored
 * totalCoins with a server-side increment, then to the held user, then announces it on
 * rewardChannel.
 */
package app.repository

import com.google.firebase.firestore.FieldValue
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

/**
 * Credits the coins of a watched rewarded ad, Remote Config's reward_ad_coins.
 */
class ReceiveRewardFromAdContinuation(private val userRepository: UserRepository) {
    suspend fun invoke() {
        val coins = Firebase.remoteConfig.getLong("reward_ad_coins")
        // The held state changes only after this write completes. If await throws, neither the
        // state nor the channel is touched.
        userRepository.localStore.document(UserRepository.getCurrentUserUid(userRepository))
            .update("totalCoins", FieldValue.increment(coins)).await()
        userRepository.userState.update { it.copy().increaseCoin(coins) }
        userRepository.rewardChannel.emit(coins)
    }
}
