/*
 * Drives whole user jobs under Robolectric. Each test opens activities, clicks their views, runs
 * the main looper or waits on a condition, then checks the user in MainActivity's view model,
 * Firestore documents and outgoing pushes. Most tests start from signedInMain. Several change
 * Firestore directly and then send MainEffect.LoadUserInfo so the screens pick up the new data. A
 * MockWebServer is started before each test and shut down after it to capture pushes. Activities
 * that a screen launches are built from the intents Robolectric recorded for that screen.
 */
package com.meldavo.likes.sub4sub.ui

import android.app.Activity
import com.meldavo.likes.sub4sub.billing.BillingDataSource
import android.view.KeyEvent
import app.ui.list.InventoryAdapter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.meldavo.likes.sub4sub.ui.features.iap.BuyCoinsActivity
import ads.InterstitialAdManager
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import com.meldavo.likes.sub4sub.ui.features.vip.UpgradeVIPActivity
import android.util.Base64
import app.ui.list.CouponItem
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity
import java.text.NumberFormat
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.meldavo.likes.sub4sub.notification.FcmService
import com.meldavo.likes.sub4sub.ui.features.list_campaign.ListCampaignActivity
import notification.FcmClient
import okhttp3.mockwebserver.MockWebServer
import com.meldavo.likes.sub4sub.ui.features.countdown_overlay.CountdownOverlayService
import android.os.Message
import com.meldavo.likes.sub4sub.ui.features.earncoin.EarnCoinActivity
import org.robolectric.shadows.ShadowSettings
import android.view.View
import app.campaign.state.ConfirmBottomSheetFragment
import app.search.SearchVideosDialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity
import java.util.UUID
import kotlinx.coroutines.tasks.await
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.DialogReferralCodeBinding
import com.meldavo.likes.sub4sub.ui.features.daily_reward.DailyRewardsFragment
import com.meldavo.likes.sub4sub.ui.features.login.LoginActivity
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import referral.ReferralCodeDialog
import testing.runMain
import testing.userRepository
import testing.layOut
import testing.signedInMain
import testing.waitUntil

/** Each job driven from its screen, as a user would. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /** Where the app's pushes go, on this machine. */
    private val pushes = MockWebServer()

    /**
     * Runs before every test, so each test gets a fresh server and the push endpoint points at it.
     */
    @Before
    fun pushesGoToThisMachine() {
        pushes.start()
        // Sends every push the app makes through FcmClient to this server's /fcm/send path, where
        // takeRequest can read it.
        FcmClient.endpoint = pushes.url("/fcm/send").toString()
    }

    @After
    fun stopPushes() = pushes.shutdown()

    /**
     * Runs the tasks already posted to the paused main looper. Effects that a click posts, such as
     * fragment commits, are then in place before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The result Play services hands back for an account, its id token naming the user. */
    private fun signInResult(uid: String, name: String): Intent {
        // The payload is a JSON object with sub and name, encoded as URL-safe Base64 with no
        // wrapping and no padding. It becomes the middle part of a three-part, dot-separated id
        // token.
        val payload = Base64.encodeToString(JSONObject().put("sub", uid).put("name", name).toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // The account JSON carries the uid as its id, the token built above, the display name, an
        // empty scope array and an expiration time of Long.MAX_VALUE / 2.
        val account = GoogleSignInAccount.zab(JSONObject().put("id", uid).put("tokenId", "h.$payload.s").put("displayName", name)
            .put("expirationTime", "${Long.MAX_VALUE / 2}").put("obfuscatedIdentifier", uid).put("grantedScopes", JSONArray()).toString())
        // The account and a success status travel as extras on the result intent, under the keys
        // googleSignInAccount and googleSignInStatus.
        return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }

    @Test
    fun googleSignInCreatesTheUserAndMainShowsThem() {
        // Signs out first so the login screen does not start from an existing Firebase user.
        FirebaseAuth.getInstance().signOut()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btnLoginGoogle)!!.performClick()
        // Pops the sign-in request the button started. Its intent is then used to deliver the
        // result to the same request.
        val request = shadowOf(login).nextStartedActivityForResult
        val uid = "google-" + UUID.randomUUID()
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, signInResult(uid, "Ann Lee"))
        // The login screen finishes once sign-in completes, and the next recorded start is
        // expected to be MainActivity.
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the flow holds the new uid and the coin text is set, so the asserts below
        // read the loaded user and not an earlier value.
        waitUntil { main.viewModel.userFlow.value.id == uid && main.binding.tvTotalCoins.text.isNotEmpty() }
        assertEquals("Ann Lee", main.binding.tvUserName.text.toString())
        // Coins are shown with the default-locale NumberFormat, so 1000 reads "1,000" in an
        // English locale.
        assertEquals(NumberFormat.getInstance().format(main.viewModel.userFlow.value.totalCoins), main.binding.tvTotalCoins.text.toString())
        assertEquals("0", main.binding.tvRunningCampaigns.text.toString())
        assertEquals("0", main.binding.tvCompletedCampaignsCount.text.toString())
    }

    @Test
    fun cancelledGoogleSignInShowsItsMessage() {
        FirebaseAuth.getInstance().signOut()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btnLoginGoogle)!!.performClick()
        // A cancelled result carries no data intent.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast().toString())
        // After a cancel, no Firebase user exists and the login screen stays open.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertFalse(login.isFinishing)
    }

    @Test
    fun signOutFromTheUserMenuReturnsToLogin() {
        val main = signedInMain()
        main.binding.analytics.performClick()
        idle()
        // The analytics button shows the UserMenu sheet. The sheet's transaction is only committed
        // after idle.
        val menu = main.supportFragmentManager.findFragmentByTag("UserMenu")!!
        // Runs the sign-out item's handler as if it were selected, with no flags.
        menu.requireView().findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.menuSignOut, 0)
        waitUntil { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun dailyRewardPaysTodaysRewardOnce() {
        val main = signedInMain()
        // The daily rewards fragment lives in the dailyRewards container of the main layout.
        val daily = main.supportFragmentManager.findFragmentById(R.id.dailyRewards) as DailyRewardsFragment
        val button = daily.requireView().findViewById<TextView>(R.id.btnGetRewards)!!
        // The claim button turns enabled only after the reward state has loaded.
        waitUntil { button.isEnabled }
        // Day 1 is expected to show 50 coins and day 7 to show 200.
        assertEquals(listOf("50", "200"), listOf(R.id.tvDay1Rewards, R.id.tvDay7Rewards).map { daily.requireView().findViewById<TextView>(it)!!.text.toString() })
        val before = main.viewModel.userFlow.value.totalCoins
        button.performClick()
        waitUntil { !button.isEnabled }
        // Claiming pays day 1's 50 coins exactly once. The button then stays disabled and shows
        // the come-back text.
        assertEquals(before + 50, main.viewModel.userFlow.value.totalCoins)
        assertEquals("Comeback tomorrow to receive rewards", button.text.toString())
        // A recreated view shows the rewards too.
        main.supportFragmentManager.beginTransaction().detach(daily).commitNow()
        main.supportFragmentManager.beginTransaction().attach(daily).commitNow()
        waitUntil { daily.requireView().findViewById<TextView>(R.id.tvDay7Rewards)!!.text.toString() == "200" }
    }

    @Test
    fun referralCodeCreditsTheRewardOrShowsWhyNot() {
        // The first signed-in user only supplies the referral code, which the second user applies.
        val inviter = signedInMain().viewModel.userFlow.value
        val main = signedInMain()
        main.binding.btnInviteFriends.performClick()
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("ReferralCodeDialog") as ReferralCodeDialog
        val views: DialogReferralCodeBinding = dialog.binding!!
        // An empty code is rejected on the spot, so no wait is needed.
        views.btnApply.performClick()
        assertEquals(main.getString(R.string.referral_code_empty), views.tvMessage.text.toString())
        views.etCode.setText("NOSUCH00")
        views.btnApply.performClick()
        // An unknown code is only rejected after a lookup, so this waits for the message.
        waitUntil { views.tvMessage.text.toString() == main.getString(R.string.referral_code_invalid) }
        val before = main.viewModel.userFlow.value.totalCoins
        views.etCode.setText(inviter.referralCode)
        views.btnApply.performClick()
        // A valid code credits 1000 coins, and the dialog is dismissed afterwards.
        waitUntil { main.viewModel.userFlow.value.totalCoins == before + 1000 }
        waitUntil { !dialog.isAdded }
    }

    @Test
    fun createCampaignDebitsTheCostOrSaysCoinsAreShort() {
        val main = signedInMain()
        val uid = main.viewModel.userFlow.value.id
        // The pool document maps campaign ids to owner ids, with one map field for each campaign
        // kind.
        val pool = FirebaseFirestore.getInstance().collection("campaign_ids_pool").document("main")
        main.binding.btnCreateCampaign.performClick()
        main.binding.createCampaignOptions.menu.performIdentifierAction(R.id.btnCampaignLike, 0)
        waitUntil { main.supportFragmentManager.fragments.any { it is SearchVideosDialogFragment } }
        // Eleven hex characters from a random UUID give a video id unique to this run, so the
        // later query finds a single campaign.
        val videoId = UUID.randomUUID().toString().replace("-", "").take(11)
        (main.supportFragmentManager.fragments.first { it is SearchVideosDialogFragment } as SearchVideosDialogFragment).performSearch("youtu.be/$videoId")
        // Peeks without consuming the intent; the next line pops it to build the create screen.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        val controller = Robolectric.buildActivity(CreateCampaignActivity::class.java, intent).setup()
        val create = controller.get()
        // One DPAD_RIGHT press raises each seek bar by its key step. The test then expects more
        // than 10 ordered and more than 45 seconds of watch time.
        val right = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        create.binding.seekAmount.onKeyDown(right.keyCode, right)
        create.binding.seekWatchTime.onKeyDown(right.keyCode, right)
        idle()
        val chosen = create.viewModel.campaign.value
        // The labels mirror the chosen campaign: the amount as a bare number and the watch time
        // with an "s" suffix.
        assertEquals(listOf("${chosen.orderQuality}", "${chosen.requiredWatchTimeInSec}s"), listOf(create.binding.tvAmount.text.toString(), create.binding.tvWatchTime.text.toString()))
        assertTrue(chosen.orderQuality > 10 && chosen.requiredWatchTimeInSec > 45)
        // Taps create, runs the looper so the ConfirmDialog sheet is attached, then taps its
        // confirm button. It is reused before and after the balance is raised.
        val confirm = {
            create.binding.btnCreate.performClick()
            idle()
            val sheet = create.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmBottomSheetFragment
            sheet.requireView().findViewById<View>(R.id.btnConfirm)!!.performClick()
        }
        confirm()
        // The first confirm is expected to fail with a "Not enough coins" toast and leave the
        // screen open.
        waitUntil { ShadowToast.getTextOfLatestToast()?.toString()?.startsWith("Not enough coins") == true }
        // Sets the balance directly in Firestore. LoadUserInfo then makes the view models reload
        // it.
        runMain { FirebaseFirestore.getInstance().collection("users").document(uid).update("totalCoins", 100000L).await() }
        main.viewModel.eventHandler(app.main.MainEffect.LoadUserInfo)
        // Confirming again before the create screen's user shows the new balance would hit the
        // same shortfall.
        waitUntil { create.viewModel.user.value.totalCoins == 100000L }
        confirm()
        // A successful create finishes the screen with RESULT_OK.
        waitUntil { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        val campaigns = runMain { FirebaseFirestore.getInstance().collection("campaigns").whereEqualTo("videoId", videoId).get().await() }
        // single() fails if no campaign, or more than one, carries this video id.
        val campaign = campaigns.documents.single().toObject(Campaign::class.java)!!
        assertEquals(uid, campaign.ownerUserId)
        val stored = runMain { pool.get().await().toObject(CampaignIdsPool::class.java)!! }
        // The new campaign is added to the normal like pool under its id, pointing at its owner.
        assertEquals(uid, stored.normalLikeCampaignIds[campaign.id])
        // The cost is taken from the raised balance, for example 100000 − finalCost(false).
        assertEquals(100000L - campaign.finalCost(false), main.viewModel.userFlow.value.totalCoins)
    }

    @Test
    fun earnCoinsShowsACampaignAndCreditsItOnceWatched() {
        // The campaign belongs to the first signed-in user's id, and the second user works on it.
        val owner = signedInMain().viewModel.userFlow.value.id
        val main = signedInMain()
        // onlyNew marks every pooled like campaign as already liked by this user, so the new one
        // is the only one offered.
        val ref = FirebaseFirestore.getInstance().collection("campaigns").document(onlyNew(main, "get_likes", owner).id)
        main.binding.btnLikeToEarnCoin.performClick()
        val earn = Robolectric.buildActivity(EarnCoinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { earn.viewModel.campaignState.value?.id != null && earn.binding.btnAction.isEnabled }
        val shown = earn.viewModel.campaignState.value!!
        assertEquals(shown.videoId, earn.binding.tvVideoId.text.toString())
        // Grants the overlay permission so the service can draw its countdown.
        ShadowSettings.setCanDrawOverlays(true)
        val overlay = Robolectric.buildService(CountdownOverlayService::class.java).create().get()
        // Binding to CountdownOverlayService returns this instance's binder, so the earn screen
        // talks to the service the test holds.
        shadowOf(earn.application).setComponentNameAndServiceForBindService(
            ComponentName(earn, CountdownOverlayService::class.java), overlay.onBind(Intent(earn, CountdownOverlayService::class.java)))
        earn.binding.btnAction.performClick()
        idle()
        // The action click hands the shown campaign to the overlay and opens the video in the
        // YouTube app's package.
        assertEquals(shown, overlay.campaign)
        assertEquals("com.google.android.youtube", shadowOf(earn).nextStartedActivity.`package`)
        val before = main.viewModel.userFlow.value.totalCoins
        // After the message with what = 3 reaches the earn screen's reply messenger, the test
        // expects one reward credit, acquiredAmount of 1 and a push naming a like.
        earn.replyMessenger.send(Message.obtain(null, 3))
        waitUntil { earn.binding.btnNext.visibility == View.VISIBLE }
        assertEquals(before + shown.rewardForUser(), main.viewModel.userFlow.value.totalCoins)
        assertEquals(1L, runMain { ref.get().await().getLong("acquiredAmount") })
        // Waits up to 5 seconds for the push; a null request fails on the !!.
        assertTrue(pushes.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains("\"like\""))
        earn.binding.btnNext.performClick()
        // Moving on after the only campaign leaves nothing to show, so the out-of-campaigns error
        // appears.
        waitUntil { earn.binding.errorViews.visibility == View.VISIBLE }
        assertEquals(earn.getString(R.string.out_of_campaigns_instruction), earn.binding.tvErrorMsg.text.toString())
        // The balance and acquiredAmount are unchanged by moving on, so the watch is credited
        // once.
        assertEquals(before + shown.rewardForUser(), main.viewModel.userFlow.value.totalCoins)
        assertEquals(1L, runMain { ref.get().await().getLong("acquiredAmount") })
    }

    /** A campaign of type in the pool, owned by someone else. */
    private fun poolCampaign(type: String, poolField: String, owner: String = "owner-" + UUID.randomUUID()): Campaign {
        // Writes a campaign with the document's generated id, 10 ordered and 30 seconds required.
        // Its video id is the first 11 characters of that id. The campaign is then registered in
        // the pool.
        val firestore = FirebaseFirestore.getInstance()
        val ref = firestore.collection("campaigns").document()
        val campaign = Campaign(id = ref.id, type = type, videoId = ref.id.take(11), orderQuality = 10, requiredWatchTimeInSec = 30, ownerUserId = owner)
        val pool = firestore.collection("campaign_ids_pool").document("main")
        runMain {
            ref.set(campaign).await()
            // The dotted path sets only this campaign's key inside the pool map and leaves the
            // other entries alone.
            pool.update("$poolField.${ref.id}", campaign.ownerUserId).await()
        }
        return campaign
    }

    /** The campaigns of type in the pool count as handled by main's user, then one more is added. */
    private fun onlyNew(main: MainActivity, type: String, owner: String = "owner-" + UUID.randomUUID()): Campaign {
        // get_views uses the view pool and the viewed list; any other type uses the like pool and
        // the liked list.
        val (poolField, userField) = if (type == "get_views") "normalViewCampaignIds" to "viewedCampaignIds" else "normalLikeCampaignIds" to "likedCampaignIds"
        // Takes the keys of the pool map as the campaign ids already in it. A missing or non-map
        // field gives an empty list.
        val handled = runMain { FirebaseFirestore.getInstance().collection("campaign_ids_pool").document("main").get().await() }
            .get(poolField).let { (it as? Map<*, *>)?.keys?.map { id -> id.toString() }.orEmpty() }
        // Replaces the user's handled list with every pooled id of that kind.
        runMain { FirebaseFirestore.getInstance().collection("users").document(main.viewModel.userFlow.value.id).update(userField, handled).await() }
        main.viewModel.eventHandler(app.main.MainEffect.LoadUserInfo)
        // Waits for the reloaded user so the earn screen sees the handled list. Only then is the
        // new campaign added, so it is not among the handled ids.
        waitUntil { main.viewModel.userFlow.value.let { if (type == "get_views") it.viewedCampaignIds else it.likedCampaignIds }.size == handled.size }
        return poolCampaign(type, poolField, owner)
    }

    @Test
    fun skippingTheLastCampaignLeavesNoneToWorkOn() {
        val main = signedInMain()
        // The user has handled every other view campaign, so skipping this one leaves none.
        val campaign = onlyNew(main, "get_views")
        main.binding.btnViewToEarnCoins.performClick()
        val earn = Robolectric.buildActivity(EarnCoinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { earn.binding.btnAction.isEnabled }
        assertEquals(campaign.videoId, earn.binding.tvVideoId.text.toString())
        earn.binding.btnSkip.performClick()
        waitUntil { earn.binding.errorViews.visibility == View.VISIBLE }
        assertEquals(earn.getString(R.string.out_of_campaigns_instruction), earn.binding.tvErrorMsg.text.toString())
    }

    @Test
    fun dailyLimitShowsItsMessageAndTheUpgrade() {
        val main = signedInMain()
        // Stores 51 under daily_campaign_like_limit in the default MMKV before the earn screen
        // opens. The test expects the quota message instead of a campaign.
        MMKV.defaultMMKV()!!.putLong("daily_campaign_like_limit", 51)
        main.binding.btnLikeToEarnCoin.performClick()
        val earn = Robolectric.buildActivity(EarnCoinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { earn.binding.errorViews.visibility == View.VISIBLE }
        assertEquals(earn.getString(R.string.quota_limit_instruction), earn.binding.tvErrorMsg.text.toString())
        earn.binding.btnUpgrade.performClick()
        assertEquals(UpgradeVIPActivity::class.java.name, shadowOf(earn).nextStartedActivity.component!!.className)
    }

    @Test
    fun premiumUserGetsTheBadgeAndNoInterstitial() {
        // Asks the earn screen's interstitial manager to show an ad. It reports whether the ad
        // manager's MMKV then holds a nonzero last show time.
        val shown = { earn: EarnCoinActivity ->
            earn.interstitialAdManager.showInterstitial(earn, object : InterstitialAdManager.DismissCallback { override fun onDismissed() {} }, false)
            MMKV.mmkvWithID("ad-manager-shared-pref", MMKV.MULTI_PROCESS_MODE)!!.getLong("last_time_show_full_screen_ad", 0L) > 0
        }
        val main = signedInMain()
        assertEquals(View.GONE, main.binding.ivPremium.visibility)
        main.binding.btnLikeToEarnCoin.performClick()
        assertTrue(shown(Robolectric.buildActivity(EarnCoinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()))

        // Clears the stored show time, so the first ad cannot make the second check pass.
        MMKV.mmkvWithID("ad-manager-shared-pref", MMKV.MULTI_PROCESS_MODE)!!.putLong("last_time_show_full_screen_ad", 0L)
        // Sets the subscription sku directly. LoadUserInfo then reloads the user, which is
        // expected to show the premium badge.
        runMain { FirebaseFirestore.getInstance().collection("users").document(main.viewModel.userFlow.value.id).update("purchasedSubscriptionSku", "premium_monthly").await() }
        main.viewModel.eventHandler(app.main.MainEffect.LoadUserInfo)
        waitUntil { main.binding.ivPremium.visibility == View.VISIBLE }
        main.binding.btnLikeToEarnCoin.performClick()
        assertFalse(shown(Robolectric.buildActivity(EarnCoinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()))
    }

    @Test
    fun referralCouponIsListedAndRedeemingItCreditsCoins() {
        val uid = signedInMain().viewModel.userFlow.value.id
        // Adds a coupon naming this user as inviter. A fresh MainActivity is built so it loads the
        // coupons, and the badge is expected to count 2.
        runMain { FirebaseFirestore.getInstance().collection("referral_coupons").add(ReferralCoupon(inviterId = uid, inviteeId = "friend-$uid")).await() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.binding.tvCouponBadge.text.toString() == "2" }
        assertEquals(View.VISIBLE, main.binding.giftBox.visibility)
        val coupons = openCoupons(main)
        val before = main.viewModel.userFlow.value.totalCoins
        // Redeeming the second row credits 1000 coins and removes it, leaving one item.
        coupons.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { main.viewModel.userFlow.value.totalCoins == before + 1000 && coupons.couponsAdapter.itemCount == 1 }
        assertEquals("+1000", coupons.binding.tvAddedMoneyAnimation.text.toString())
    }

    /**
     * The gift box starts the coupon screen for a result. Peeking leaves the request queued, so a
     * caller can later pop it and deliver the result.
     */
    private fun openCoupons(main: MainActivity): CouponsActivity {
        main.binding.giftBox.performClick()
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java, shadowOf(main).peekNextStartedActivityForResult().intent).setup().get()
        waitUntil { coupons.couponsAdapter.itemCount > 0 }
        // Lays out the list so findViewHolderForAdapterPosition has holders to return.
        layOut(coupons.binding.recyclerView)
        return coupons
    }

    @Test
    fun discountCouponLowersANewCampaignsCost() {
        val main = signedInMain()
        val coupons = openCoupons(main)
        // The first item must be a regular coupon; the cast fails otherwise.
        val coupon = (coupons.couponsAdapter.items[0] as CouponItem.Regular).coupon
        coupons.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { coupons.supportFragmentManager.fragments.any { it is SearchVideosDialogFragment } }
        (coupons.supportFragmentManager.fragments.first { it is SearchVideosDialogFragment } as SearchVideosDialogFragment).performSearch("youtu.be/abcdefghijk")
        waitUntil { coupons.isFinishing }
        val request = shadowOf(main).nextStartedActivityForResult
        // Hands the coupon screen's result code and intent back to main as the result of its
        // request. Main then starts CreateCampaignActivity.
        shadowOf(main).receiveResult(request.intent, shadowOf(coupons).resultCode, shadowOf(coupons).resultIntent)
        val create = Robolectric.buildActivity(CreateCampaignActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val campaign = create.viewModel.campaign.value
        assertEquals(coupon.id, campaign.coupon!!.id)
        assertEquals("abcdefghijk" to coupon.type, campaign.videoId to campaign.type)
        // The same campaign without its coupon must cost more, so the coupon lowers the cost.
        assertTrue(campaign.finalCost(false) < campaign.copy(coupon = null).finalCost(false))
        assertEquals(create.getString(R.string.campaign_cost, campaign.finalCost(false)), create.binding.tvCost.text.toString())
    }

    @Test
    fun rewardedAdCreditsItsCoins() {
        val main = signedInMain()
        val before = main.viewModel.userFlow.value.totalCoins
        main.binding.btnViewAds.performClick()
        // Viewing an ad is expected to credit 100 coins and show "+100".
        waitUntil { main.viewModel.userFlow.value.totalCoins == before + 100 }
        waitUntil { main.binding.tvAddedMoneyAnimation.text.toString() == "+100" }
    }

    @Test
    fun newMessagingTokenIsStoredOnTheUser() {
        val uid = signedInMain().viewModel.userFlow.value.id
        // Calls onNewToken directly on a created service. The stored token is then polled from the
        // user's document.
        Robolectric.buildService(FcmService::class.java).create().get().onNewToken("token-$uid")
        val users = FirebaseFirestore.getInstance().collection("users")
        waitUntil { runMain { users.document(uid).get().await().getString("fcmToken") } == "token-$uid" }
    }

    @Test
    fun buyCoinsAndVipShowPricesWhereDetailsExistAndTheStandInSellsNothing() {
        // Only the 3_000_coins product and the monthly subscription get details, so every other
        // product has no price.
        BillingClient.setTestSkuDetails(listOf(SkuDetails("""{"productId":"3_000_coins","type":"inapp","price":"$0.99"}"""),
            SkuDetails("""{"productId":"premium_monthly","type":"subs","price":"$4.99"}""")))
        BillingDataSource.INSTANCE = null // the process's billing source, made anew to query these details
        try {
            val main = signedInMain()
            val coins = main.viewModel.userFlow.value.totalCoins
            main.binding.tvTotalCoins.performClick()
            val buy = Robolectric.buildActivity(BuyCoinsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            // Waits for the products to arrive, then lays out the list so the rows exist.
            waitUntil { buy.adapter!!.itemCount > 0 }
            layOut(buy.binding.recyclerView)
            val row = { i: Int -> buy.binding.recyclerView.findViewHolderForAdapterPosition(i) as InventoryAdapter.ItemViewHolder }
            waitUntil { row(0).binding.tvPrice.text.toString() == "$0.99" }
            // The second row has no details, so its price stays empty.
            assertEquals("", row(1).binding.tvPrice.text.toString())
            row(0).itemView.performClick()
            buy.binding.btnBuy.performClick()
            idle()
            // Buying is expected to leave the stored totalCoins equal to the balance read before.
            assertEquals(coins, runMain { userRepository().localStore.document(main.viewModel.userFlow.value.id).get().await().getLong("totalCoins") })

            val vip = Robolectric.buildActivity(UpgradeVIPActivity::class.java).setup().get()
            waitUntil { vip.binding.btnMonthly.text.toString() == vip.getString(R.string.premium_monthly, "$4.99") }
            // The seven-day button is formatted with an empty price because it has no details.
            assertEquals(vip.getString(R.string.premium_7_days, ""), vip.binding.btnSevenDays.text.toString())
            vip.binding.btnMonthly.performClick()
            idle()
            // Tapping the monthly plan leaves the user without premium.
            assertFalse(main.viewModel.userFlow.value.isPremiumUser())
        } finally {
            // Clears the test details even if an assert fails, so later tests query none.
            BillingClient.setTestSkuDetails(emptyList())
        }
    }

    @Test
    fun myRunningAndCompletedCampaignsPageIn() {
        val main = signedInMain()
        val uid = main.viewModel.userFlow.value.id
        val campaigns = FirebaseFirestore.getInstance().collection("campaigns")
        runMain {
            // Three unfinished campaigns owned by the user fill the running list.
            repeat(3) { campaigns.document().let { ref -> ref.set(Campaign(id = ref.id, videoId = "video$it", orderQuality = 10, ownerUserId = uid)).await() } }
        }
        main.binding.tvRunningCampaigns.performClick()
        val list = Robolectric.buildActivity(ListCampaignActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { recycler.adapter!!.itemCount == 3 }
        // Only the campaign with finishedAt set is expected in the completed list.
        runMain { campaigns.document().let { ref -> ref.set(Campaign(id = ref.id, videoId = "done", orderQuality = 10, ownerUserId = uid, finishedAt = 5)).await() } }
        main.binding.tvCompletedCampaignsCount.performClick()
        val completed = Robolectric.buildActivity(ListCampaignActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val completedRecycler = completed.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { completedRecycler.adapter!!.itemCount == 1 }
    }
}
