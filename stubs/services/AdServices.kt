// Stand-in for the ad SDK's device and clock services that app/paging/snapshot/OfflineSignalLogger
// reads and the first commit doesn't hold.
package services

import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings

class AdServices {
    @JvmField
    val device = Device()

    @JvmField
    val clock = Clock()

    class Device {
        fun globalFlag(resolver: ContentResolver) = Settings.Global.getInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 0)

        fun deviceFlag(resolver: ContentResolver) = Settings.Global.getInt(resolver, Settings.Global.DEVICE_PROVISIONED, 0)

        /** The active network's type, or -1 with none. */
        @Suppress("DEPRECATION")
        fun connectionType(context: Context, manager: ConnectivityManager?) = manager?.activeNetworkInfo?.type ?: -1
    }

    class Clock {
        fun currentTimeMillis() = System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val shared = AdServices()
    }
}
