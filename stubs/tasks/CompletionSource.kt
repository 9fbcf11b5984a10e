// Stand-ins for the completion source and listener that the messenger/ipc files name and the first
// commit doesn't hold: a task that its owner completes, over Play services' TaskCompletionSource.
package tasks

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

class CompletionSource<T> {
    @JvmField
    val task = SettableTask<T>()
}

/** A task completed by setResult or setException. */
class SettableTask<T> : Task<T>() {
    private val source = TaskCompletionSource<T>()
    private val task get() = source.task

    fun setResult(result: T?) = source.setResult(result)

    fun setException(exception: Exception) = source.setException(exception)

    /**
     * Task members not overridden here, such as addOnCompleteListener, throw
     * UnsupportedOperationException, unlike those of a TaskCompletionSource's task.
     */
    override fun addOnFailureListener(listener: OnFailureListener) = task.addOnFailureListener(listener)
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) = task.addOnFailureListener(activity, listener)
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) = task.addOnFailureListener(executor, listener)
    override fun addOnSuccessListener(listener: OnSuccessListener<in T>) = task.addOnSuccessListener(listener)
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in T>) = task.addOnSuccessListener(activity, listener)
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>) = task.addOnSuccessListener(executor, listener)
    override fun getException() = task.exception
    override fun getResult(): T = task.result
    override fun <X : Throwable?> getResult(type: Class<X>): T = task.getResult(type)
    override fun isCanceled() = task.isCanceled
    override fun isComplete() = task.isComplete
    override fun isSuccessful() = task.isSuccessful
}

/** Told when a task completes. */
interface CompletionListener {
    fun onComplete(task: Task<*>)
}
