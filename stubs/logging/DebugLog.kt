// Stand-in for the debug log that messenger/ipc/MessengerIpcClient names and the first commit
// doesn't hold.
package logging

object DebugLog {
    @JvmStatic
    fun log(message: String) {
        android.util.Log.d("DebugLog", message)
    }
}
