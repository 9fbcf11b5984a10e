package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Builds the main-thread dispatcher and creates asynchronous [Handler]s.
 */
object MainThreadHandler {

   @Volatile
   private var choreographer: Choreographer? = null

   /** The main-thread dispatcher, or null if it could not be built. */
   @JvmField
   val dispatcher: HandlerDispatcher?

   init {
      // A failure while building the main dispatcher is swallowed.
      dispatcher = runCatching {
         HandlerContext(MainThreadHandler.createHandler(Looper.getMainLooper(), true), null, false)
      }.getOrNull()
   }

   @JvmStatic
   fun createHandler(looper: Looper, async: Boolean): Handler {
      // A synchronous handler needs no reflection.
      if (!async) {
         return Handler(looper)
      }

      // From API 28 the createAsync factory is called by reflection; only the older branch below
      // has a fallback.
      return if (Build.VERSION.SDK_INT >= 28) {
         Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
         )
           .invoke(null, looper) as Handler
      } else try {
         // Below API 28 the three-argument constructor with true builds an async handler; a null
         // callback leaves messages to handleMessage.
         Handler::class.java
           .getDeclaredConstructor(
              Looper::class.java,
              Handler.Callback::class.java,
              java.lang.Boolean.TYPE
           )
           .newInstance(looper, null, true)
      } catch (e: NoSuchMethodException) {
         // Hidden constructor, fallback to just a looper.
         Handler(looper)
      }
   }
}
