// Stand-in for Firebase Cloud Messaging (not served): a token made once for this install, and
// topic subscriptions that are only recorded.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * This is new at each process start, unlike Firebase's stored token.
     */
    private val installToken = UUID.randomUUID().toString()
    val topics = mutableSetOf<String>()

    val token: Task<String> get() = Tasks.forResult(installToken)

    /** The token, at once. */
    fun a(): String = installToken

    fun subscribeToTopic(topic: String): Task<Void> {
        topics += topic
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
