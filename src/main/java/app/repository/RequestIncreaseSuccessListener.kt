package app.repository

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

/**
 * Once the coins are stored, adds them to the held user, announces them as a reward and resumes
 * with the amount.
 */
class RequestIncreaseSuccessListener(
    private val userRepository: UserRepository,
    private val continuation: CancellableContinuation<Long>,
    private val amount: Long,
) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        userRepository.userState.update { it.copy().increaseCoin(amount) }
        // emit suspends, so it is launched in externalScope from this plain callback.
        userRepository.externalScope.launch { userRepository.rewardChannel.emit(amount) }
        // Resumed after the local update so the caller already sees the new total.
        continuation.resume(amount)
    }
}
