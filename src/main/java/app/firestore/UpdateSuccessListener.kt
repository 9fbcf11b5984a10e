package app.firestore

import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateSuccessListener<TResult>(private val continuation: CancellableContinuation<s8.f_2>, private val rewards: s8.f_2) : OnSuccessListener<TResult> {

    override fun onSuccess(o: TResult?) {
        continuation.resume(rewards)
    }
}
