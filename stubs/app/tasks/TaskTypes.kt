// Stand-ins for the request and data source types that app/tasks/DispatchTask names and the first
// commit doesn't hold.
package app.tasks

/** A request waiting for its answer. */
open class PendingRequest

/** Where a pending request's answer goes: a.j answers it. */
class FirestoreDataSource(@JvmField val a: Answers) {
    fun interface Answers {
        fun j(request: PendingRequest, answer: Any?)
    }
}

/** Sets up the media container of renderer's ad in view, off the main thread. */
class ContainerTask(private val renderer: app.ads.f60, private val view: android.view.ViewGroup?) : Runnable {
    override fun run() {}
}
