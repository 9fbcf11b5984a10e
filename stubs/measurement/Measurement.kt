// Stand-ins for the measurement engine and its parts that app/ads/DispatchRunnable names and the
// first commit doesn't hold (the measurement service isn't rebuilt): each with only the members it
// calls; the engine keeps apps' metadata and their conditional properties.
package measurement

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

class AppMetadata(@JvmField val packageName: String)

class UserProperty(@JvmField val name: String?, @JvmField val triggeredTimestamp: Long, private val value: Any?, @JvmField val origin: String?) {
    fun getValue() = value
}

class EventParcel(@JvmField val name: String, @JvmField val params: Bundle?, @JvmField val origin: String?, @JvmField val time: Long)

class ConditionalProperty(
    @JvmField val appId: String?,
    @JvmField val origin: String?,
    @JvmField val property: UserProperty,
    @JvmField val creationTimestamp: Long,
    @JvmField val active: Boolean,
    @JvmField val triggerEventName: String?,
    @JvmField val timedOutEvent: EventParcel?,
    @JvmField val triggerTimeout: Long,
    @JvmField val triggeredEvent: EventParcel?,
    @JvmField val timeToLive: Long,
    @JvmField val expiredEvent: EventParcel?,
)

/** A task due at scheduledTime; 0 once taken. */
abstract class DelayedTask {
    @JvmField
    var scheduledTime = 0L

    abstract fun execute()
}

class LogLevel(private val priority: Int) {
    fun log(message: String) {
        Log.println(priority, "Measurement", message)
    }

    fun logValue(message: String, value: Any?) {
        Log.println(priority, "Measurement", "$message: $value")
    }
}

class MeasurementLog {
    @JvmField
    val error = LogLevel(Log.ERROR)

    @JvmField
    val debug = LogLevel(Log.DEBUG)
}

/** Runs measurement work on its worker thread. */
class MeasurementScheduler {
    private val worker = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        worker.post(task)
    }

    fun checkOnWorkerThread() {
        check(Looper.myLooper() == worker.looper) { "Not on the measurement worker thread" }
    }
}

class MeasurementUtils {
    /** The event name with its params; an event needs a name. */
    fun createEvent(appId: String?, name: String?, params: Bundle?, origin: String?, time: Long, checkName: Boolean, checkParams: Boolean): EventParcel? {
        if (name == null) return null
        require(!checkName || name.isNotEmpty()) { "Invalid conditional property event name" }
        return EventParcel(name, params?.let(::Bundle), origin, time)
    }
}

/** Sends conditional properties to the measurement service; none is bound here. */
class ServiceClient {
    val sent = mutableListOf<ConditionalProperty>()

    fun sendConditionalProperty(property: ConditionalProperty) {
        sent += property
    }
}

class MeasurementComponent(@JvmField val context: Context) {
    private val scheduler = MeasurementScheduler()
    private val logger = MeasurementLog()
    private val utils = MeasurementUtils()
    private val serviceClient = ServiceClient()

    fun ensureInitialized() {}

    fun getScheduler() = scheduler

    fun isEnabled() = true

    fun getLogger() = logger

    fun getUtils() = utils

    fun getServiceClient() = serviceClient
}

class MeasurementEngine {
    private val scheduler = MeasurementScheduler()
    private val apps = mutableMapOf<String, AppMetadata>()
    private val properties = mutableMapOf<String, ConditionalProperty>()
    private var started = false

    @JvmField
    var pendingTasks: MutableList<Runnable>? = null

    fun ensureStarted() {
        started = true
    }

    fun checkStarted() = check(started) { "Measurement engine not started" }

    fun getScheduler() = scheduler

    fun runPendingTasks() {
        val tasks = pendingTasks ?: return
        pendingTasks = null
        tasks.forEach { it.run() }
    }

    fun processAppMetadata(metadata: AppMetadata) {
        apps[metadata.packageName] = metadata
    }

    fun findAppMetadata(appId: String): AppMetadata? = apps[appId]

    fun setConditionalProperty(property: ConditionalProperty, metadata: AppMetadata) {
        properties[metadata.packageName + "/" + property.property.name] = property
    }

    fun clearConditionalProperty(property: ConditionalProperty, metadata: AppMetadata) {
        properties.remove(metadata.packageName + "/" + property.property.name)
    }
}

class MeasurementBinder(@JvmField val engine: MeasurementEngine)

class MeasurementConnection(@JvmField val client: com.google.android.gms.measurement.internal.n_2)

class PropertyRecorder(@JvmField val component: MeasurementComponent) {
    fun checkOnWorkerThread() = component.getScheduler().checkOnWorkerThread()

    fun checkInitialized() = component.ensureInitialized()
}

class ScreenInfo(@JvmField val screenId: Long, @JvmField val screenName: String?, @JvmField val screenClass: String?)
