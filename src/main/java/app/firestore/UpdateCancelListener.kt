/*
 * Turns cancellation of the daily-rewards update task into a QueryCancelledException thrown from
 * updateDailyRewards, so its caller resumes instead of waiting.
 */
package app.firestore

import com.google.firebase.Timestamp
import com.google.android.gms.tasks.OnCanceledListener
import com.meldavo.likes.sub4sub.datasource.QueryCancelledException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class UpdateCancelListener(private val continuation: CancellableContinuation<Timestamp>) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(QueryCancelledException())
    }
}
