// Stand-ins for the measurement service client and service that app/ads/DispatchRunnable names
// (the measurement service isn't rebuilt): a client (n_2) with the bound service (d_2), if any.
package com.google.android.gms.measurement.internal

import android.content.ComponentName
import android.os.RemoteException
import measurement.MeasurementComponent

/** The measurement service, as bound. */
interface d_2 {
    @Throws(RemoteException::class)
    fun F0(screenId: Long, screenName: String?, screenClass: String?, packageName: String)
}

class n_2(@JvmField val a: MeasurementComponent) {
    @JvmField
    var d: d_2? = null

    private var lastSent = 0L

    /** Marks the service as just used. */
    fun r() {
        lastSent = System.currentTimeMillis()
    }

    companion object {
        /** The service at name went away. */
        @JvmStatic
        fun u(client: n_2, name: ComponentName) {
            client.d = null
            client.a.getLogger().debug.logValue("Disconnected from device MeasurementService", name)
        }
    }
}

/** The measurement service the SDK binds to; its requests go to u's router. */
class AppMeasurementDynamiteService {
    @JvmField
    val u = Host()

    class Host {
        private val router = Router()

        fun t() = router
    }

    class Router {
        val requests = mutableListOf<androidx.appcompat.widget.w_2>()

        fun w(request: androidx.appcompat.widget.w_2) {
            requests += request
        }
    }
}
