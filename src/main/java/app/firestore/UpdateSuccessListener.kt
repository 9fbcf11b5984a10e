/*
 * Resumes updateDailyRewards with the client-side Timestamp captured before the write, not the
 * server time stored in dailyRewardsUpdatedAt.
 */
package app.firestore

import com.google.firebase.Timestamp
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateSuccessListener<TResult>(private val continuation: CancellableContinuation<Timestamp>, private val rewards: Timestamp) : OnSuccessListener<TResult> {

    override fun onSuccess(o: TResult?) {
        continuation.resume(rewards)
    }
}
