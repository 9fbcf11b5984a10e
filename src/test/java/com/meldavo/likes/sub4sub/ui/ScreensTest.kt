/*
 * Checks that screens and services react to single actions under Robolectric. The actions are a
 * signed-out start, navigation from the main screen's invite button and user menu, a campaign
 * message sent to the overlay service, and a push turned into a notification. Started activities
 * are read from Robolectric's recorded intents and built from them.
 */
package com.meldavo.likes.sub4sub.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.os.Messenger
import app.main.UserMenuBottomSheet
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.notification.FcmService
import com.meldavo.likes.sub4sub.ui.features.countdown_overlay.CountdownOverlayService
import com.meldavo.likes.sub4sub.ui.features.vip.UpgradeVIPActivity
import referral.ReferralCodeDialog
import com.meldavo.likes.sub4sub.ui.features.login.LoginActivity
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import testing.signedInMain

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Test
    fun signedOutStartOpensLogin() {
        // With no Firebase user, MainActivity is expected to start the login screen.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next: Intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    /**
     * Pops the next started intent, checks its target class, then builds that activity through
     * setup and checks that it did not finish at once.
     */
    private fun open(from: Activity, expected: Class<out Activity>): Activity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return Robolectric.buildActivity(expected, intent).setup().get().also { assertFalse(it.isFinishing) }
    }

    @Test
    fun mainOpensTheInviteDialogAndTheUserMenuWhichLeadsToVip() {
        val main = signedInMain()
        main.binding.btnInviteFriends.performClick()
        // Runs the posted dialog commit so the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("ReferralCodeDialog") is ReferralCodeDialog)
        main.binding.analytics.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = main.supportFragmentManager.findFragmentByTag("UserMenu") as UserMenuBottomSheet
        // Tapping the navigation header of the user menu is expected to open the VIP screen.
        menu.requireView().findViewById<NavigationView>(R.id.navView)!!.getHeaderView(0).performClick()
        open(main, UpgradeVIPActivity::class.java)
    }

    @Test
    fun overlayServiceCountsTheCampaignSentToIt() {
        // Grants the overlay permission so the service can build its overlay view.
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(CountdownOverlayService::class.java).create().get()
        // Wraps the service's binder in a Messenger, as a bound client would.
        val messenger = Messenger(service.onBind(Intent(service, CountdownOverlayService::class.java)))
        val campaign = Campaign().apply { videoId = "abcdefghijk"; type = "get_views"; requiredWatchTimeInSec = 30 }
        // Sends what = 1 with the campaign as obj. The service is expected to store it and show 30
        // seconds as "30s".
        messenger.send(Message.obtain(null, 1, 0, 0, campaign))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(campaign, service.campaign)
        assertEquals("30s", service.overlayBinding!!.watchTimeText.text.toString())
    }

    @Test
    fun pushMessageBecomesANotification() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // The data map carries a localization key and a click action, with no notification
        // payload.
        service.onMessageReceived(RemoteMessage(mapOf("title_loc_key" to "app_name", "click_action" to "open_coupon_activity")))
        val manager = service.getSystemService(NotificationManager::class.java)!!
        // The service is expected to post exactly one notification through NotificationManager.
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}
