// Stand-ins for the request queue and map that the messenger/ipc files name and the first commit
// doesn't hold. No messaging service answers here, so queued requests stay pending.
package messenger.ipc

class RequestQueue(private val client: MessengerIpcClient) {
    private val requests = mutableListOf<Request<*>>()

    /** Queues request. */
    @Synchronized
    fun enqueue(request: Request<*>): Boolean = requests.add(request)
}

/** The requests waiting for an answer, by key. */
class RequestMap {
    @JvmField
    val pendingRequests = mutableMapOf<String, Any?>()

    companion object {
        @JvmField
        var counter = 0
    }
}
