// Stand-ins for the remote-boundary types that the app/paging/snapshot files name and the first
// commit doesn't hold: the load state of each boundary, and the mediator that loads it.
package app.paging.snapshot

/** The load state of both boundaries. */
class LoadStatuses(@JvmField val prepend: LoadStatus, @JvmField val append: LoadStatus) {
    companion object {
        @JvmField
        val IDLE = LoadStatuses(LoadStatus.Idle, LoadStatus.Idle)
    }
}

sealed class LoadStatus {
    object Idle : LoadStatus()

    object Loading : LoadStatus()

    class Error(@JvmField val throwable: Throwable) : LoadStatus()
}

/** Which boundary a load is for. */
enum class AccessHint { PREPEND, APPEND }

/** What the mediator is told of the pages loaded. */
class MediatorState

/** The pending loads, blocks and errors of each boundary. */
class BoundaryState<Key : Any, Value : Any> {
    enum class BlockState { UNBLOCKED, COMPLETED, REQUIRES_REFRESH }

    private val pending = ArrayDeque<AccessHint>()
    private val blocks = mutableMapOf<AccessHint, BlockState>()
    private val errors = mutableMapOf<AccessHint, LoadStatus.Error>()

    fun request(hint: AccessHint) {
        if (hint !in pending && blocks[hint] != BlockState.COMPLETED) pending.addLast(hint)
    }

    fun nextPendingBoundary(): Pair<AccessHint, MediatorState>? = pending.firstOrNull()?.let { it to MediatorState() }

    fun clearPending(hint: AccessHint) {
        pending.remove(hint)
    }

    fun setBlockState(hint: AccessHint, state: BlockState) {
        blocks[hint] = state
    }

    fun setError(hint: AccessHint, error: LoadStatus.Error) {
        errors[hint] = error
    }

    fun currentStatuses(): LoadStatuses {
        fun status(hint: AccessHint) = errors[hint] ?: if (hint in pending) LoadStatus.Loading else LoadStatus.Idle
        return LoadStatuses(status(AccessHint.PREPEND), status(AccessHint.APPEND))
    }
}

/** Loads a boundary's pages from the network. */
fun interface BoundaryMediator<Key : Any, Value : Any> {
    suspend fun load(hint: AccessHint, state: MediatorState): Outcome

    sealed class Outcome {
        class Success(@JvmField val endOfPaginationReached: Boolean) : Outcome()

        class Failure(@JvmField val throwable: Throwable) : Outcome()
    }
}

/** Runs one block at a time; a newer block of higher priority cancels the one running. */
class IsolationRunner {
    private val mutex = kotlinx.coroutines.sync.Mutex()

    suspend fun runInIsolation(priority: Int, block: suspend () -> Unit) = mutex.withLockInline { block() }

    private suspend inline fun kotlinx.coroutines.sync.Mutex.withLockInline(action: () -> Unit) {
        lock()
        try {
            action()
        } finally {
            unlock()
        }
    }
}

/** The boundary loads of a pager: its mediator, the state they share and their runner. */
class MediatorAccessor<Key : Any, Value : Any>(@JvmField val mediator: BoundaryMediator<Key, Value>) {
    @JvmField
    val accessorState = SnapshotHolder<Key, Value>(0)

    @JvmField
    val isolationRunner = IsolationRunner()
}
