/*
 * Registers an invite code off the main thread, resets the view model's state, then sends a push
 * to the inviter.
 */
package referral

import com.meldavo.likes.sub4sub.ui.features.referral_code.ReferralCodeViewModel
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.addInviterCodeJob
import notification.ReferralCodePushSender

class AddInviterCoroutine(val viewModel: ReferralCodeViewModel, val inviteCode: String) {

    /**
     * The token from the first IO call feeds the push sender; if registration throws, neither the
     * state reset nor the push runs.
     */
    suspend fun run() {
        // Registers the invite code and returns the inviter's FCM token
        val inviterToken = withContext(Dispatchers.IO) {
            addInviterCodeJob(viewModel.userRepository, inviteCode)
        }
        viewModel.updateState(InviterResultHandler)
        withContext(Dispatchers.IO) {
            ReferralCodePushSender(inviterToken)()
        }
    }

    /**
     * Ignores the previous state and always yields AsyncResult.Empty.
     */
    object InviterResultHandler : (AsyncResult<Unit>) -> AsyncResult<Unit> {
        override fun invoke(state: AsyncResult<Unit>): AsyncResult<Unit> {
            return AsyncResult.Empty
        }
    }
}
