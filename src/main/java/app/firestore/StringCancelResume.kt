/*
 * Resumes a String continuation with java.util.concurrent.CancellationException when its Task is
 * canceled, unlike the QueryCancelledException most cancel listeners use.
 */
package app.firestore

import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException

internal class StringCancelResume(
    private val continuation: CancellableContinuation<String>,
) : OnCanceledListener {
    override fun onCanceled() {
        continuation.resumeWithException(CancellationException())
    }
}
