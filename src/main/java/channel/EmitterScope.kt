package channel

import kotlinx.coroutines.channels.SendChannel

/**
 * The producer of a callbackFlow as Task listeners written in Java send into and close it.
 */
@Suppress("UNCHECKED_CAST")
class EmitterScope(producer: SendChannel<*>) {
    /**
     * Cast once so elements of any type can be sent from Java without generics.
     */
    private val producer = producer as SendChannel<Any>

    /**
     * trySend never suspends; a full or closed channel gives Failed.
     */
    fun trySend(element: Any): SendResult =
        if (producer.trySend(element).isSuccess) SendResult.Sent else SendResult.Failed

    fun close(cause: Throwable?): Boolean = producer.close(cause)
}
