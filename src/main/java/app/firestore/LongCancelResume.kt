/*
 * Cancellation listener for a Task feeding a Long continuation: a canceled Task makes the
 * suspended caller throw QueryCancelledException.
 */
package app.firestore

import com.meldavo.likes.sub4sub.datasource.QueryCancelledException
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class LongCancelResume(
    private val continuation: CancellableContinuation<Long>,
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(QueryCancelledException())
    }
}
