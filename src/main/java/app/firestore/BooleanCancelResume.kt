/*
 * Cancellation listener for a Task feeding a Boolean continuation: a canceled Task makes the
 * suspended caller throw QueryCancelledException.
 */
package app.firestore

import com.google.android.gms.tasks.OnCanceledListener
import com.meldavo.likes.sub4sub.datasource.QueryCancelledException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class BooleanCancelResume(
    private val continuation: CancellableContinuation<Boolean>,
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(QueryCancelledException())
    }
}
