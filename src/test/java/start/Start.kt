package start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.firebase.auth.FirebaseAuth
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.runMain
import testing.signIn
import testing.userRepository

/**
 * Starts the app as a device would: Robolectric creates App from the manifest, then the launcher
 * activity, MainActivity. With -Dstart.signedIn=true a Google account is signed in and has its user
 * first. The screen reached is printed and drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // Only with -Dstart.signedIn=true is a user signed in and its document created, as
        // signedInMain does.
        if (System.getProperty("start.signedIn") == "true") {
            signIn()
            runMain { app.repository.getOrCreateUserJob(userRepository(), FirebaseAuth.getInstance().currentUser!!.uid) }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // If MainActivity started another screen, that screen is built and drawn; otherwise
        // MainActivity itself is.
        val reached = shadowOf(main).nextStartedActivity?.let {
            Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(android.app.Activity::class.java), it).setup().get()
        } ?: main as android.app.Activity
        println("Reached: ${reached.javaClass.simpleName}")
        val root = reached.window.decorView
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        // 0x40000000 is MeasureSpec.EXACTLY, so the view is measured at exactly the bitmap's 480 x
        // 800.
        root.measure(480 or 0x40000000, 800 or 0x40000000)
        root.layout(0, 0, 480, 800)
        root.draw(Canvas(bitmap))
        // outputStream does not create target/, so it must exist under the working directory.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
