// Stand-ins for the offline ad signal types that app/paging/snapshot/OfflineSignalLogger names and
// the first commit doesn't hold (ads are not rebuilt): each with only the members it calls.
package adsignals

import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import java.util.Locale

/** An event handed to a listener. */
interface ListenerEvent {
    fun dispatch(listener: Any?)
}

open class LoadInfo

open class MediaData

open class PlaybackEvent

interface PlaybackListener {
    fun onLoadFailed(event: PlaybackEvent?, info: LoadInfo?, data: MediaData?, error: IOException?, canceled: Boolean)
}

object LocaleHeaders {
    /** The default locale as an Accept-Language value. */
    @JvmStatic
    fun acceptLanguage(): String = Locale.getDefault().toLanguageTag()
}

/** Counts of the ad requests made, answered and failed, each under its lock. */
class RequestStats {
    @JvmField val requestLock = Any()
    @JvmField var requestCount = 0L
    @JvmField val responseLock = Any()
    @JvmField var responseCount = 0L
    @JvmField val failureLock = Any()
    @JvmField var failureCount = 0L
}

class SignalConfig {
    /** Whether offline signals are off. */
    fun isSuppressed() = false
}

/** Gathers the signals stored while offline. */
class OfflineSignalCollector(@JvmField val context: Context) {
    @JvmField
    val config = SignalConfig()

    @JvmField
    val connectivityManager: ConnectivityManager? = context.getSystemService(ConnectivityManager::class.java)

    @JvmField
    val stats = RequestStats()

    @JvmField
    var signalSource = 0

    companion object {
        @JvmStatic
        fun toFlag(value: Boolean) = if (value) 2 else 1
    }
}

/** A task of the collector. */
class OfflineSignalTask(@JvmField val owner: Any)
