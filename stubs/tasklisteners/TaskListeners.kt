// Stand-ins for the task listeners and callbacks that app/ads/DispatchRunnable names and the first
// commit doesn't hold.
package tasklisteners

import com.google.android.gms.tasks.c_2
import com.google.android.gms.tasks.e_2

fun interface CompleteListener {
    fun onComplete(task: c_2)
}

fun interface SuccessListener {
    fun onSuccess(result: Any?)
}

/** A callback, and the handle it is called with, guarded by handle. */
class TaskCallback(@JvmField val handle: Any, @JvmField val callback: Any?)

/** Completes its task. */
class TaskSource {
    @JvmField
    val task = e_2()
}
