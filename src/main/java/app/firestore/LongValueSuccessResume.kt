/*
 * After a successful Void write, resumes the Long continuation with the value fixed at
 * construction, because the write itself yields no result.
 */
package app.firestore

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume

internal class LongValueSuccessResume(
    private val continuation: CancellableContinuation<Long>,
    private val value: Long,
) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        continuation.resume(value)
    }
}
