/*
 * Bridges a Play services task failure into a suspended coroutine by logging the exception and
 * resuming the waiting continuation with that same exception.
 */
package app.repository

import com.google.android.gms.tasks.OnFailureListener
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation
import logging.Logger
import kotlin.coroutines.resumeWithException

class FetchUserFailureListener(
    val continuation: CancellableContinuation<User>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.debug(e.toString())
        continuation.resumeWithException(e)
    }

}
