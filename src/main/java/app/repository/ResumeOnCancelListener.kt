package app.repository

import com.google.android.gms.tasks.OnCanceledListener
import com.meldavo.likes.sub4sub.datasource.QueryCancelledException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Turns task cancellation into a QueryCancelledException for the suspended Long caller.
 */
class ResumeOnCancelListener(private val continuation: CancellableContinuation<Long>) : OnCanceledListener {
    override fun onCanceled() {
        // The caller gets an exception, never a value, from a cancelled task.
        continuation.resumeWithException(QueryCancelledException())
    }
}
