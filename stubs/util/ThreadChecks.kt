// Stand-in for the thread check that app/ads/DispatchRunnable calls and the first commit doesn't
// hold.
package util

import android.os.Looper

object ThreadChecks {
    @JvmStatic
    fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
}
