package app.main

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger

/**
 * Logs whether the subscription to a messaging topic took.
 */
object TopicSubscribeCallback : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // Only success or failure is logged. A failure's exception is dropped.
        Logger.log("Topic subscription: ${task.isSuccessful}")
    }
}
