package app.base

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

/**
 * Logs whether a Remote Config fetch brought new values.
 */
object FetchCompleteListener : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // The result is read only on success, because a failed task's getResult throws.
        Logger.log("Remote config fetched: ${if (task.isSuccessful) task.result else task.exception}")
    }
}
