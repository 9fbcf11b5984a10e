/*
 * Applies an inviter code once per user, storing any returned user in userState and emitting the
 * remote-config referral reward.
 */
package app.repository

import app.firestore.addInviterCode
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.flow.update

suspend fun addInviterCodeJob(userRepository: UserRepository, inviterCode: String): String {
    // A user who already has an inviter code gets an empty string, and the data source is not
    // called.
    if (userRepository.getCurrentUser().inviterReferralCode.isNotEmpty())
        return ""

    val pair = userRepository.dataSource.addInviterCode(inviterCode)
    val result = pair.first
    val user = pair.second
    if (user != null) {
        userRepository.userState.update { user }

        userRepository.rewardChannel.emit(
            Firebase.remoteConfig
                .getLong("referral_code_reward")
        )
    }
    return result
}
