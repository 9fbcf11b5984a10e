// Stand-in for the task executor that oblanex/AssetPackConstants makes and the first commit doesn't
// hold: a pool of the given number of threads.
package executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class TaskExecutor(threads: Int) : Executor by Executors.newFixedThreadPool(threads)
