/*
 * On transaction success, resumes the coroutine with the User that CreateUserTransaction left in
 * the shared holder; the task's own result value is ignored.
 */
package app.firestore

import com.google.android.gms.tasks.OnSuccessListener
import com.meldavo.likes.sub4sub.models.User
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

class TransactionSuccessListener<TResult>(
        private val continuation: CancellableContinuation<User>,
        private val userHolder: Ref.ObjectRef<User>
) : OnSuccessListener<TResult> {

    override fun onSuccess(o: TResult) {
        continuation.resumeWith(Result.success(userHolder.element!!))
        logging.Logger.debug("Transaction finished")
    }
}
