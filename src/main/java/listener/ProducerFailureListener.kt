package listener

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Ends the flow that a producer feeds with the Task's exception.
 */
class ProducerFailureListener(private val scope: ProducerScope<*>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Closing with the exception makes the flow's collector throw it.
        scope.close(e)
    }
}
