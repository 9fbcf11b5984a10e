// Stand-in for the handler-backed dispatcher that MainThreadHandler builds and the first commit
// doesn't hold: it keeps the handler it runs on, its name and whether it runs immediately.
package app.ui.handler

import android.os.Handler

class HandlerContext(val handler: Handler, val name: String?, val invokeImmediately: Boolean) : HandlerDispatcher()
