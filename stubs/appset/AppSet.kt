// Stand-ins for the app set id store that app/ads/DispatchRunnable names and the first commit
// doesn't hold: the id and its times, kept in the app's preferences.
package appset

import android.content.Context
import android.content.SharedPreferences

class AppSetIdException(message: String) : Exception(message)

class AppSetIdStore(@JvmField val context: Context) {
    /** When the stored id stops being used: a year after it was last used. */
    fun getExpiryTime(): Long = getPreferences(context).getLong("app_set_id_last_used_time", 0L) + 365L * 24 * 60 * 60 * 1000

    companion object {
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)

        /** Stores now as the id's last use. */
        @JvmStatic
        @Throws(AppSetIdException::class)
        fun recordAccess(context: Context) {
            if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
                throw AppSetIdException("Failed to store app set ID last used time.")
            }
        }
    }
}
