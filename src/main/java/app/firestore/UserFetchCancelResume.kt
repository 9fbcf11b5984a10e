/*
 * Cancellation listener for a user fetch: a canceled Task makes the suspended User? caller throw
 * QueryCancelledException instead of receiving a user or null.
 */
package app.firestore

import com.google.android.gms.tasks.OnCanceledListener
import com.meldavo.likes.sub4sub.datasource.QueryCancelledException
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class UserFetchCancelResume(
    private val continuation: CancellableContinuation<User?>,
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(QueryCancelledException())
    }
}
