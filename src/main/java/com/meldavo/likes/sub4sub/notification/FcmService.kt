/*
 * Receives Firebase Cloud Messaging events. onNewToken stores the new token for the current user
 * on a coroutine in the injected scope. onMessageReceived turns a data message into a
 * notification: the title and body are string resources named by loc keys, the title is filled
 * with arguments from a JSON array, and click_action picks which screen a tap opens. The injected
 * fields must be set in onCreate before either callback runs.
 */
package com.meldavo.likes.sub4sub.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.di.ServiceComponent
import app.firestore.updateFcmToken
import app.repository.UserRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity
import com.meldavo.likes.sub4sub.ui.features.list_campaign.ListCampaignActivity
import dagger.hilt.android.internal.managers.ServiceComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Keeps the user's FCM token stored, and shows the pushes the app sends: their texts are the
 * string resources their loc keys name.
 */
class FcmService : FirebaseMessagingService() {
    lateinit var userRepository: UserRepository
    lateinit var globalScope: CoroutineScope

    /**
     * Fills userRepository and globalScope from the Hilt service component. Both are lateinit and
     * would throw if read before this runs.
     */
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as ServiceComponent).injectFcmService(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        globalScope.launch { userRepository.dataSource.updateFcmToken(UserRepository.getCurrentUserUid(userRepository), token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // title_loc_args is a JSON array string such as ["5"], and each element becomes one format
        // argument. A missing key gives no arguments, and a value that is not a JSON array throws
        // JSONException.
        val args = data["title_loc_args"]?.let { JSONArray(it) }?.let { a -> Array(a.length()) { a.getString(it) } } ?: emptyArray()
        // A missing title key, or a key naming no string resource, drops the message and shows no
        // notification.
        val title = text(data["title_loc_key"], args) ?: return
        val target = if (data["click_action"] == "open_coupon_activity") {
            Intent(this, CouponsActivity::class.java).putExtra("fromPushNotification", true)
        } else {
            // Any other click_action, including none, opens the campaign list. isRunning is true
            // only for "open_running_campaigns_screen".
            Intent(this, ListCampaignActivity::class.java).putExtra("isRunning", data["click_action"] == "open_running_campaigns_screen")
        }
        val manager = getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O. Creating a channel whose id already
            // exists does not add a second one, so this call can run on every message.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The body is looked up without arguments, and a missing body key leaves the content text
        // null.
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_gift)
            .setContentTitle(title)
            .setContentText(text(data["body_loc_key"], emptyArray()))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, target, PendingIntent.FLAG_IMMUTABLE))
            .build()
        // The notification id is the data map's hash, so an identical payload replaces its earlier
        // notification while different payloads stack.
        manager.notify(data.hashCode(), notification)
    }

    private fun text(key: String?, args: Array<String>): String? {
        // getIdentifier returns 0 when no string has that name, and 0 is mapped to null here, like
        // a missing key.
        val id = key?.let { resources.getIdentifier(it, "string", packageName) }?.takeIf { it != 0 } ?: return null
        // If the string has more placeholders than args, formatting throws. Extra args are
        // ignored.
        return getString(id, *args)
    }

    private companion object {
        const val CHANNEL = "pushes"
    }
}
