/*
 * Fails the suspended user lookup with QueryCancelledException when the transaction task is
 * cancelled, so the caller gets an exception instead of waiting forever.
 */
package app.firestore

import com.google.android.gms.tasks.OnCanceledListener
import com.meldavo.likes.sub4sub.datasource.QueryCancelledException
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation

class TransactionCancelListener(private val continuation: CancellableContinuation<User>) : OnCanceledListener {

    override fun onCanceled() {
        continuation.resumeWith(Result.failure(QueryCancelledException()))
        logging.Logger.debug("Transaction cancelled")
    }
}
