/*
 * Bridges a Play services task cancellation into a suspended coroutine by logging and resuming the
 * waiting continuation with QueryCancelledException, so the caller sees an exception.
 */
package app.repository

import com.google.android.gms.tasks.OnCanceledListener
import com.meldavo.likes.sub4sub.datasource.QueryCancelledException
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation
import logging.Logger
import kotlin.coroutines.resumeWithException

class FetchUserCancelListener(
    val continuation: CancellableContinuation<User?>
) : OnCanceledListener {
    override fun onCanceled() {
        Logger.debug("Cancelled")
        continuation.resumeWithException(QueryCancelledException())
    }

}
