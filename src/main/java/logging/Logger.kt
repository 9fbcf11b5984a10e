/*
 * Writes messages to Android's log under the one tag Sub4Sub. log and debug both write at debug
 * level, and JvmStatic lets Java call them as static methods.
 */
package logging

import android.util.Log

/**
 * The app's log, under one tag.
 */
object Logger {
    private const val TAG = "Sub4Sub"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun verbose(message: String) {
        Log.v(TAG, message)
    }
}
