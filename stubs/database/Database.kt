// Stand-in for the database that app/util/AppUtils makes dispatchers for and the first commit doesn't
// hold: its executors, and the values kept for it by name.
package database

import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class Database(
    val transactionExecutor: Executor = Executors.newSingleThreadExecutor(),
    val queryExecutor: Executor = Executors.newCachedThreadPool(),
) {
    val backingFieldMap: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
}
