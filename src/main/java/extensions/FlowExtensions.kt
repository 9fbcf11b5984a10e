package extensions

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow while owner is started, so a screen in the background gets no updates.
 */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, block: suspend (T) -> Unit) {
    // repeatOnLifecycle cancels the collection on stop and starts it again on each start, so a
    // cold flow runs again from the top every time.
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { block(it) } }
    }
}

fun <T> Flow<T>.collectInActivity(activity: ComponentActivity, block: suspend (T) -> Unit) = collectIn(activity, block)

fun <T> flowInActivity(flow: Flow<T>, activity: ComponentActivity, block: suspend (T) -> Unit) = flow.collectIn(activity, block)

/** Collects while the fragment's view is started. */
fun <T> Flow<T>.collectInFragment(fragment: Fragment, block: suspend (T) -> Unit) = collectIn(fragment.viewLifecycleOwner, block)

/**
 * The extension above compiles to the same JVM signature (Flow, Fragment, block), so this overload
 * needs its own name.
 */
@JvmName("collectFlowInFragment")
fun <T> collectInFragment(flow: Flow<T>, fragment: Fragment, block: suspend (T) -> Unit) = flow.collectInFragment(fragment, block)
