// Stand-ins for the messaging service connection that app/tasks/DispatchTask names (the messaging
// service isn't rebuilt): its state a, its messenger c and its executor f.b.
package o5

class k_2(@JvmField val f: Owner) {
    @JvmField
    var a = 0

    @JvmField
    var c: com.google.android.gms.cloudmessaging.b_2? = null

    var failure: String? = null
        private set

    /** The connection failed with code and message. */
    fun a(code: Int, message: String?) {
        a = 0
        failure = message
    }

    class Owner(@JvmField val b: Any)
}

/** A step of the connection: kind 1 sends the queued messages; none are queued here. */
class j_2(private val connection: k_2, private val kind: Int) : Runnable {
    override fun run() {}
}
