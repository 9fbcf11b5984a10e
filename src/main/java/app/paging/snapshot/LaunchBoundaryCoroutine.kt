/*
 * Processes pending boundary loads one at a time until none remain. Each pass takes the next
 * pending hint and mediator state under the accessor lock, and calls the mediator. It then takes
 * the lock again to clear the pending entry and record either completion or the error.
 */
package app.paging.snapshot

internal suspend fun <Key : Any, Value : Any> MediatorAccessor<Key, Value>.launchBoundary() {
    isolationRunner.runInIsolation(1) {
            while (true) {
                // Pending boundary requests are taken while holding the accessor state lock.
                val (accessHint, mediatorState) = accessorState.withLock { state ->
                    state.nextPendingBoundary()
                } ?: break

                // The load runs without holding the lock, so other state updates can go ahead
                // while it suspends.
                val stateUpdate = mediator.load(accessHint, mediatorState)

                // Other outcome types leave the pending entry in place, and the loop moves on to
                // the next request.
                when (stateUpdate) {
                    is BoundaryMediator.Outcome.Success -> {
                        accessorState.withLock { state ->
                            state.clearPending(accessHint)
                            if (stateUpdate.endOfPaginationReached) {
                                state.setBlockState(accessHint, BoundaryState.BlockState.COMPLETED)
                            }
                        }
                    }
                    is BoundaryMediator.Outcome.Failure -> {
                        accessorState.withLock { state ->
                            state.clearPending(accessHint)
                            state.setError(accessHint, LoadStatus.Error(stateUpdate.throwable))
                        }
                    }
                    else -> {}
                }
            }
        }
}
