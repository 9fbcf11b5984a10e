// Stand-in for the handler that messenger/ipc/MessengerIpcClient runs on its looper thread and the
// first commit doesn't hold.
package app.ads

import android.os.Handler
import android.os.Looper

class LooperHandler(looper: Looper) : Handler(looper)
