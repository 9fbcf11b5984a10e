/*
 * Job node that can also be called as a (Throwable?) -> Unit; subclasses supply onCancel.
 */
package coroutine

import nodes.JobNode

internal abstract class HandlerNode : JobNode(), (Throwable?) -> Unit {
    abstract fun onCancel(cause: Throwable?)
}
