// Stand-in for the job node that coroutine/HandlerNode extends and the first commit doesn't hold:
// a plain base class, since nothing in the app calls into it.
package nodes

/** A node in a job's list of handlers. */
abstract class JobNode
