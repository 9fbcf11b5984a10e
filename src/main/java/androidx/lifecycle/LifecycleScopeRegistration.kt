package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Observes the lifecycle once it has reached INITIALIZED, otherwise cancels the running scope.
internal suspend fun CoroutineScope.registerOrCancel(
    source: LifecycleCoroutineScopeImpl
) {
    // Any state but DESTROYED passes here, so registration happens before the lifecycle ends.
    if (source.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        // Adding the observer makes source receive every later state change of the lifecycle.
        source.lifecycle.addObserver(source)
    } else {
        // Only DESTROYED sorts below INITIALIZED, so a destroyed lifecycle ends this scope.
        coroutineContext.cancel()
    }
}
