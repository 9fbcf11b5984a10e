/*
 * Drives each screen's view model through its events on Robolectric, against Firestore through the
 * shared testing helpers, and checks what uiState and the flows show and what the user document
 * holds afterwards. setUp signs in a fresh account, seeds that uid's user document with 2000 coins
 * and points FcmClient at a local MockWebServer, so every coin sum below starts from 2000 and any
 * push sent is recorded. Results are awaited with runMain, which suspends on a flow, or with
 * waitUntil, which polls; both run the main looper's tasks and fail after 10 seconds.
 */
package com.meldavo.likes.sub4sub.viewmodels

import androidx.paging.Pager
import androidx.room.Room
import app.campaign.state.Event
import app.campaign.state.PlayerState
import app.dailyrewards.DailyRewardsEvent
import app.earncoin.EarnCoinEvent
import app.login.LoginEvent
import app.main.MainEffect
import app.main.State
import app.repository.CampaignPoolManager
import app.timer.TimerState
import app.ui.list.CouponItem
import app.ui.listeners.CouponsEvent
import app.viewmodel.AddSearchHistoryJob
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import com.meldavo.likes.sub4sub.models.SearchHistory
import com.meldavo.likes.sub4sub.models.User
import com.meldavo.likes.sub4sub.repository.QuotaLimitReachedException
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.tencent.mmkv.MMKV
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import notification.FcmClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ItemsAdapter
import testing.runMain
import testing.signIn
import testing.startFirebase
import testing.userRepository
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    /**
     * JUnit makes a new instance for each test, so these fields, including the in-memory database
     * and the server, are built again for every test.
     */
    private val firestore = FirebaseFirestore.getInstance()
    private val users = firestore.collection("users")
    private val repository = userRepository()
    /**
     * Held in memory only, so each test starts with an empty database.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Sub4SubDatabase::class.java).build()
    private val poolManager = CampaignPoolManager(repository.dataSource, repository, database, Dispatchers.IO)
    private val server = MockWebServer()
    /**
     * Set by setUp from signIn; the random Google token gives each test a new account, and
     * document ids below carry this uid so tests write their own documents.
     */
    private lateinit var uid: String

    @Before
    fun setUp() {
        startFirebase()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        uid = signIn()
        // Every request, whatever its path, gets MockResponse's default 200 answer with the body
        // "{}".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        server.start()
        // FCM pushes go to the local server, where the earn-coins test counts and reads them.
        FcmClient.endpoint = server.url("/fcm/send").toString()
        // Seeds 2000 coins and the referral code "R" plus uid; the coin assertions below all start
        // from these 2000.
        runMain { users.document(uid).set(User(uid, totalCoins = 2000, referralCode = "R$uid")).await() }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Reads the stored document rather than the repository's cached user, so it shows what the
     * view models wrote; !! fails the test if the document is missing.
     */
    private fun user() = runMain { users.document(uid).get().await().toObject(User::class.java)!! }

    /**
     * Casts to Success and returns its data, so calling it on a Failure or Empty state throws
     * ClassCastException.
     */
    private fun <T> AsyncResult<Any?>.data() = (this as AsyncResult.Success<*>).data

    @Test
    fun loginWithAProfileLoadsTheUserAndWithoutOneFails() {
        val viewModel = LoginViewModel(repository)
        viewModel.eventHandler(LoginEvent.Success(FirebaseAuth.getInstance().currentUser))
        runMain { viewModel.uiState.first { it == AsyncResult.Empty } }
        assertEquals(uid, repository.getCurrentUser().id)
        assertEquals(2000L, repository.getCurrentUser().totalCoins)

        val failed = LoginViewModel(repository)
        // The Failure is read at once without waiting, so the view model has to set it inside
        // eventHandler for a null Firebase user.
        failed.eventHandler(LoginEvent.Success(null))
        assertTrue((failed.uiState.value as AsyncResult.Failure).exception is IllegalStateException)
    }

    @Test
    fun mainLoadsTheUserAndCouponsAndSignsOut() {
        runMain { firestore.collection("referral_coupons").document("m-$uid").set(ReferralCoupon("m-$uid", uid, "x", false)).await() }
        val viewModel = MainViewModel(firestore, poolManager, repository)
        viewModel.eventHandler(MainEffect.LoadUserInfo)
        val loaded = runMain { viewModel.uiState.first { it is AsyncResult.Success<*> } }
        assertEquals(uid, (loaded.data<State>() as State).user!!.id)

        // Refresh fills the repository's coupons and Load then copies them into the view model;
        // each step is awaited in turn. No test here writes welcome15, so it comes from the app
        // side of these events.
        viewModel.eventHandler(MainEffect.Refresh)
        waitUntil { repository.couponsFlow.value.isNotEmpty() }
        viewModel.eventHandler(MainEffect.Load)
        waitUntil { viewModel.couponsFlow.value.size == 2 }
        assertEquals(listOf("welcome15", "m-$uid"), viewModel.couponsFlow.value.map {
            when (it) { is CouponItem.Regular -> it.coupon.id; is CouponItem.Referral -> it.coupon.id }
        })

        viewModel.eventHandler(MainEffect.SignOut)
        // Sign-out is checked without waiting: uiState, the repository's user (empty id, 0 coins)
        // and FirebaseAuth are reset by the time eventHandler returns.
        assertEquals(State(isLoggedOut = true), viewModel.uiState.value.data<State>())
        assertEquals("" to 0L, repository.userFlow.value.let { it.id to it.totalCoins })
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun createCampaignChecksCoinsAndDuplicatesBeforeCreating() {
        // The view model reads coins from the repository's userState, so the stored user with 2000
        // coins is put there first.
        repository.userState.value = user()
        val viewModel = CreateCampaignViewModel(poolManager, repository, repository.dataSource)
        val expensive = Event.Start(videoId = "v-$uid", orderQuality = 100, requiredWatchTimeInSec = 60, type = "get_likes")
        viewModel.eventHandler(expensive)
        // Refused at once: quality 100 with 60 seconds costs 17000 against 2000 coins, and the
        // exception carries both numbers.
        val refused = (viewModel.uiState.value as AsyncResult.Failure).exception as OutOfCoinsException
        assertEquals(2000L to 17000L, refused.coins to refused.cost)

        // Quality 10 with 30 seconds costs 1400, so 2000 minus 1400 leaves the 600 asserted below.
        val start = Event.Start(videoId = "v-$uid", orderQuality = 10, requiredWatchTimeInSec = 30, type = "get_likes")
        viewModel.eventHandler(start)
        val created = runMain { viewModel.uiState.first { it is AsyncResult.Success<*> } }
        assertEquals(PlayerState("v-$uid", "get_likes", 10), created.data<PlayerState>())
        assertEquals(600L, user().totalCoins)
        assertEquals(1L, repository.getCurrentUser().runningCampaignsCount)

        // Coins are raised to 5000 so the coin check passes and the failure can come only from a
        // campaign for the same video already existing.
        repository.userState.value = user().copy(totalCoins = 5000)
        viewModel.eventHandler(start)
        val duplicate = runMain { viewModel.uiState.first { it is AsyncResult.Failure } }
        assertTrue((duplicate as AsyncResult.Failure).exception is CampaignIsExistedAlready)
    }

    @Test
    fun earnCoinsServesTheNextCampaignCreditsTheActionAndStopsAtTheLimit() {
        val owner = "owner-$uid"
        val campaign = Campaign(id = "e-$uid", type = "get_likes", videoId = "v", orderQuality = 5, requiredWatchTimeInSec = 30, ownerUserId = owner)
        // The pool document's id is the Remote Config default that startFirebase loads.
        val pool = firestore.collection("campaign_ids_pool").document(Firebase.remoteConfig.getString("campaign_pool_id"))
        runMain {
            // The owner has an FCM token, so crediting the action sends a push carrying it, which
            // the mock server records.
            users.document(owner).set(User(owner, fcmToken = "owner-token")).await()
            firestore.collection("campaigns").document(campaign.id).set(campaign).await()
            pool.set(CampaignIdsPool(normalLikeCampaignIds = mutableMapOf(campaign.id to owner))).await()
        }
        repository.userState.value = user()
        val viewModel = EarnCoinViewModel(repository, poolManager)
        viewModel.campaignType = "get_likes"
        // A stored like count of 0, read by LoadLimit, keeps the first campaign under the daily
        // limit.
        viewModel.prefs.putLong("daily_campaign_like_limit", 0)
        viewModel.eventHandler(EarnCoinEvent.LoadLimit)
        viewModel.eventHandler(EarnCoinEvent.RefreshPool)
        waitUntil { viewModel.campaignState.value?.id == campaign.id }

        viewModel.eventHandler(EarnCoinEvent.NextCampaign)
        val done = runMain { viewModel.uiState.first { it is AsyncResult.Success<*> } }
        // Success with TimerState(1) once the action is credited; the user gains exactly
        // rewardForUser().
        assertEquals(TimerState(1), done.data<TimerState>())
        assertEquals(2000 + campaign.rewardForUser(), user().totalCoins)
        waitUntil { server.requestCount == 1 }
        assertTrue(server.takeRequest().body.readUtf8().contains("owner-token"))

        // The test expects a count of 51 to be past the daily limit, so skipping to another
        // campaign fails with QuotaLimitReachedException.
        viewModel.prefs.putLong("daily_campaign_like_limit", 51)
        viewModel.eventHandler(EarnCoinEvent.SkipCampaign)
        val stopped = runMain { viewModel.uiState.first { it is AsyncResult.Failure } }
        assertTrue((stopped as AsyncResult.Failure).exception is QuotaLimitReachedException)
    }

    @Test
    fun dailyRewardsLoadTheWeekAndPayTodayOnce() {
        repository.userState.value = user()
        val viewModel = DailyRewardsViewModel(repository, Dispatchers.Default)
        viewModel.eventHandler(DailyRewardsEvent.LoadEvent)
        viewModel.eventHandler(DailyRewardsEvent.ClaimEvent)
        // Waits for the seven days of the week and a Success state; before receiving, only day 0
        // is offered and it is not yet received.
        waitUntil { viewModel.rewards.value.size == 7 && viewModel.uiState.value is AsyncResult.Success<*> }
        assertEquals(mapOf(0 to false), (viewModel.uiState.value.data<Any>() as rewards.DailyRewardsState).rewards)

        viewModel.eventHandler(DailyRewardsEvent.ReceiveEvent)
        waitUntil { viewModel.claimed.value == mapOf(0 to true) }
        // Receiving day 0 adds 50 coins (2000 to 2050) and records one date in the run of days in
        // a row.
        assertEquals(2050L, user().totalCoins)
        assertEquals(1, user().receivedRewardDatesInARow.size)
    }

    @Test
    fun couponsLoadRefreshAndApply() {
        val inviter = "inviter-$uid"
        runMain {
            users.document(inviter).set(User(inviter, referralCode = "I$uid")).await()
            firestore.collection("referral_coupons").document("c-$uid").set(ReferralCoupon("c-$uid", uid, "x", false)).await()
        }
        repository.userState.value = user()
        val viewModel = CouponsViewModel(repository)
        // Load shows the one referral coupon; Flush and Refresh then bring in a second item, and
        // index 1 must be the referral coupon or the cast below fails.
        viewModel.eventHandler(CouponsEvent.Load)
        waitUntil { viewModel.coupons.value.size == 1 }
        viewModel.eventHandler(CouponsEvent.Flush)
        waitUntil { repository.couponsFlow.value.isNotEmpty() }
        viewModel.eventHandler(CouponsEvent.Refresh)
        waitUntil { viewModel.coupons.value.size == 2 }

        viewModel.eventHandler(CouponsEvent.ApplyReferral((viewModel.coupons.value[1] as CouponItem.Referral).coupon))
        // Applying the referral coupon adds 1000 coins, and entering the inviter's code "I" plus
        // uid adds another 1000 and stores it as the inviter code.
        waitUntil { user().totalCoins == 3000L }
        viewModel.eventHandler(CouponsEvent.Apply("I$uid"))
        waitUntil { user().totalCoins == 4000L }
        assertEquals("I$uid", user().inviterReferralCode)
    }

    @Test
    fun searchedVideosPageInNewestFirst() {
        val viewModel = SearchVideoViewModel(database)
        // Twelve entries, video0 to video11, stored 2 ms apart; the expected order is the reverse
        // of insertion.
        runMain { repeat(12) { AddSearchHistoryJob("video$it", viewModel).invoke() ; kotlinx.coroutines.delay(2) } }
        val adapter = ItemsAdapter<SearchHistory> { it.videoId }
        // Collects on Main, the looper that runMain idles, and collectLatest hands each new
        // PagingData to the adapter.
        GlobalScope.launch(Dispatchers.Main) { viewModel.searchHistory.collectLatest { adapter.submitData(it) } }
        runMain { adapter.awaitCount(12) }
        assertEquals((11 downTo 0).map { "video$it" }, adapter.items().map { it.videoId })
    }
}
