// Stand-in for the thread factory that messenger/ipc/MessengerIpcClient names and the first commit
// doesn't hold: threads named after their pool.
package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamingThreadFactory(private val name: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable) = Thread(runnable, "$name-${count.incrementAndGet()}")
}
