package testing

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.meldavo.likes.sub4sub.R
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Firebase as the app starts it: the default app and Remote Config's defaults. */
fun startFirebase() {
    val context = RuntimeEnvironment.getApplication()
    // Initializing the default app twice throws, so it is done only when none exists.
    if (FirebaseApp.getApps(context).isEmpty()) {
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("sub4sub").build())
    }
    // The returned Task is not awaited.
    Firebase.remoteConfig.setDefaultsAsync(R.xml.default_remote_config)
}

/** Signs a new Google account in and returns its uid. */
fun signIn(): String {
    // A random token gives every call a new account and uid.
    val token = "account-" + UUID.randomUUID()
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
    // The sign-in Task is not awaited, so currentUser must already be set here, or !! throws.
    return FirebaseAuth.getInstance().currentUser!!.uid
}

/** Runs block on this, the main, thread, running the main looper's tasks until block ends. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> runMain(block: suspend CoroutineScope.() -> T): T {
    // Unconfined runs block on this thread until it first suspends. Later steps run wherever they
    // resume, often in the main looper tasks idled below.
    val result = CoroutineScope(Dispatchers.Unconfined).async(block = block)
    // After 10 s, check throws IllegalStateException "timed out".
    val deadline = System.currentTimeMillis() + 10_000
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // The 1 ms sleep lets background threads progress between idles.
        Thread.sleep(1)
    }
    // getCompleted rethrows block's exception, so failures reach the test.
    return result.getCompleted()
}

/** Runs the main looper's tasks until condition holds. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(1)
    }
}

/** The users' repository over the app's Firestore collections, as the app's graph makes it. */
fun userRepository(): app.repository.UserRepository {
    val firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance()
    val users = firestore.collection("users")
    val dataSource = app.firestore.UserDataSource(users, firestore.collection("campaigns"),
        firestore.collection("campaign_ids_pool"), firestore.collection("referral_coupons"), kotlinx.coroutines.Dispatchers.IO)
    return app.repository.UserRepository(users, kotlinx.coroutines.GlobalScope, dataSource)
}

/** A new signed-in user, stored as the app stores one, on the main screen. */
fun signedInMain(): com.meldavo.likes.sub4sub.ui.features.main.MainActivity {
    signIn()
    runMain { app.repository.getOrCreateUserJob(userRepository(), FirebaseAuth.getInstance().currentUser!!.uid) }
    val main = org.robolectric.Robolectric.buildActivity(com.meldavo.likes.sub4sub.ui.features.main.MainActivity::class.java).setup().get()
    // Waits until the activity's view model holds the user created above.
    waitUntil { main.viewModel.userFlow.value.id.isNotEmpty() }
    return main
}

/** Lays view out on a phone-sized screen, so a list binds its rows. */
fun layOut(view: android.view.View) {
    // measure(0, 0) is UNSPECIFIED both ways, and layout then fixes a 1080 x 1920 frame so rows
    // are bound.
    view.measure(0, 0)
    view.layout(0, 0, 1080, 1920)
}
