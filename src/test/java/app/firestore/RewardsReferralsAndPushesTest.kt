/*
 * Covers daily rewards, referral codes and coupons, campaign list paging and owner pushes against
 * Firebase under Robolectric. A MockWebServer stands in for the push endpoint: setUp points
 * FcmClient.endpoint at it, each test queues one response per push it expects, and tearDown shuts
 * it down. Referral tests go through ReferralCodeViewModel and wait on its uiState, then check the
 * stored users, the referral_coupons collection and the request the server received. The paging
 * test feeds Firestore campaigns through CampaignRemoteMediator into an in-memory Room database
 * and reads the pages back through an ItemsAdapter.
 */
package app.firestore

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import app.repository.CampaignPoolManager
import app.repository.ReceiveReferralRewardContinuation
import app.repository.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.meldavo.likes.sub4sub.datasource.NoResultException
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.ReferralCoupon
import com.meldavo.likes.sub4sub.models.User
import com.meldavo.likes.sub4sub.ui.features.referral_code.ReferralCodeViewModel
import format.AsyncResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import notification.CampaignCompletedPushSender
import notification.CampaignFirstResultPushSender
import notification.FcmClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paging.CampaignRemoteMediator
import paging.Result
import referral.ReferralCodeEvent
import testing.ItemsAdapter
import testing.runMain
import testing.signIn
import testing.startFirebase

@RunWith(RobolectricTestRunner::class)
class RewardsReferralsAndPushesTest {
    private val firestore = FirebaseFirestore.getInstance()
    private val users = firestore.collection("users")
    private val dataSource = UserDataSource(
        users, firestore.collection("campaigns"),
        firestore.collection("campaign_ids_pool"), firestore.collection("referral_coupons"), Dispatchers.IO
    )
    private val repository = UserRepository(users, GlobalScope, dataSource)
    private val server = MockWebServer()
    private lateinit var uid: String

    @Before
    fun setUp() {
        startFirebase()
        uid = signIn()
        server.start()
        // Every push sent during a test goes to this server, so takeRequest sees its body and
        // requestCount shows whether any push was made.
        FcmClient.endpoint = server.url("/fcm/send").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun user(id: String) = runMain { users.document(id).get().await().toObject(User::class.java)!! }

    @Test
    fun dailyRewardsAddCoinsAndKeepTheStreakUntilReset() {
        runMain { users.document(uid).set(User(uid, totalCoins = 10)).await() }
        // Rewards add up: 10 + 50 + 60 = 120 coins, with two dates in the streak.
        runMain { dataSource.updateDailyRewards(uid, 50, false) }
        runMain { dataSource.updateDailyRewards(uid, 60, false) }
        assertEquals(120L, user(uid).totalCoins)
        assertEquals(2, user(uid).receivedRewardDatesInARow.size)

        // Passing true restarts the streak. The returned day becomes the only entry, while coins
        // still add: 120 + 70 = 190.
        val day = runMain { dataSource.updateDailyRewards(uid, 70, true) }
        assertEquals(listOf(day), user(uid).receivedRewardDatesInARow)
        assertEquals(190L, user(uid).totalCoins)
    }

    @Test
    fun anInvitersCodeCreditsTheInviteeAndPushesToTheInviter() {
        val inviter = "inviter-$uid"
        runMain { users.document(inviter).set(User(inviter, referralCode = "CODE$uid", fcmToken = "inviter-token")).await() }
        runMain { users.document(uid).set(User(uid, totalCoins = 5)).await() }
        // Exactly one push is expected, to the inviter, so one response is queued.
        server.enqueue(MockResponse().setBody("{}"))
        val viewModel = ReferralCodeViewModel(repository)

        viewModel.handleEvent(ReferralCodeEvent.Apply("CODE$uid"))
        // The uiState returns to AsyncResult.Empty once applying the code has finished, and only
        // then are the stored documents read.
        runMain { viewModel.uiState.first { it == AsyncResult.Empty } }
        // The invitee's 5 coins grow by 1000 to 1005. The code is stored as inviterReferralCode,
        // and the repository's current user matches the stored one.
        assertEquals(1005L, user(uid).totalCoins)
        assertEquals("CODE$uid", user(uid).inviterReferralCode)
        assertEquals(user(uid), repository.getCurrentUser())
        val coupons = runMain { firestore.collection("referral_coupons").whereEqualTo("inviteeId", uid).get().await().toObjects(ReferralCoupon::class.java) }
        // Applying the code creates one coupon for this invitee, naming the inviter and not yet
        // used, for the inviter to redeem later.
        assertEquals(listOf(inviter to false), coupons.map { it.inviterId to it.used })
        val push = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        assertEquals("inviter-token", push.getString("to"))
        assertEquals("notification_friend_signed_up_title", push.getJSONObject("data").getString("title_loc_key"))
    }

    @Test
    fun anUnknownCodeCreditsNothing() {
        runMain { users.document(uid).set(User(uid, totalCoins = 5)).await() }
        val viewModel = ReferralCodeViewModel(repository)
        // No user holds this code, so the lookup fails with NoResultException. No coins move and
        // no push request reaches the server.
        viewModel.handleEvent(ReferralCodeEvent.Apply("NOBODY"))
        val state = runMain { viewModel.uiState.first { it is AsyncResult.Failure } }
        assertTrue((state as AsyncResult.Failure).exception is NoResultException)
        assertEquals(5L, user(uid).totalCoins)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun anInviterRedeemsEachUnusedReferralCouponOnce() {
        val coupons = firestore.collection("referral_coupons")
        // Of the three coupons, only "new" names this user in its second field and is unused.
        // "used" is already spent, and "other" names someone else.
        runMain {
            users.document(uid).set(User(uid, totalCoins = 0)).await()
            coupons.document("new-$uid").set(ReferralCoupon("new-$uid", uid, "a", false)).await()
            coupons.document("used-$uid").set(ReferralCoupon("used-$uid", uid, "b", true)).await()
            coupons.document("other-$uid").set(ReferralCoupon("other-$uid", "someone", "c", false)).await()
        }
        runMain { repository.fetchReferralUnusedCoupons() }
        assertEquals(listOf("new-$uid"), repository.couponsFlow.value.map { it.id })

        val coupon = repository.couponsFlow.value[0]
        // The first redeem credits 1000 coins. The second, with the same coupon, leaves the total
        // at 1000, and a refetch lists nothing, so redeeming also marks the coupon used.
        runMain { withContext(Dispatchers.IO, ReceiveReferralRewardContinuation(repository, coupon)) }
        assertEquals(1000L, user(uid).totalCoins)
        runMain { withContext(Dispatchers.IO, ReceiveReferralRewardContinuation(repository, coupon)) }
        assertEquals(1000L, user(uid).totalCoins)
        runMain { repository.fetchReferralUnusedCoupons() }
        assertEquals(emptyList<ReferralCoupon>(), repository.couponsFlow.value)
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun theUsersRunningAndCompletedCampaignsPageInAndAreCached() {
        runMain {
            // The test seeds 25 running campaigns with createdAt 1 to 25, 3 completed ones with
            // finishedAt 99, 98 and 97, and one running campaign owned by someone else that must
            // not appear.
            for (i in 1..25) firestore.collection("campaigns").document("r$i-$uid").set(Campaign(ownerUserId = uid, createdAt = i.toLong())).await()
            for (i in 1..3) firestore.collection("campaigns").document("c$i-$uid").set(Campaign(ownerUserId = uid, createdAt = i.toLong(), finishedAt = 100L - i)).await()
            firestore.collection("campaigns").document("x-$uid").set(Campaign(ownerUserId = "someone", createdAt = 99)).await()
        }
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Sub4SubDatabase::class.java).build()
        val pager = CampaignPoolManager(dataSource, repository, database, Dispatchers.IO)
        // Each list runs its own Pager over the shared in-memory database, with pages of 20 and
        // CampaignRemoteMediator filling Room for the given filter. Collection runs on Main, and
        // submitData feeds the adapter.
        fun list(filter: Result) = ItemsAdapter<Campaign> { it.id }.also { adapter ->
            GlobalScope.launch(Dispatchers.Main) {
                Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null,
                    CampaignRemoteMediator(filter, pager, database)) { CampaignPoolManager(filter, pager) }
                    .flow.collectLatest { adapter.submitData(it) }
            }
        }

        val running = list(Result.Success)
        runMain { running.awaitCount(20) }
        // Showing item 19, the last of the first page of 20, makes the mediator load the next
        // page, which brings the count to 25.
        running.show(19)
        runMain { running.awaitCount(25) }
        // Running campaigns come newest first, and all 25 are also cached in Room under the
        // running query, counted off the main thread.
        assertEquals((25 downTo 1).map { "r$it-$uid" }, running.items().map { it.id })
        val cached = database.campaignDao().campaigns(true).create() as LimitOffsetDataSource<Campaign>
        assertEquals(25, runMain { withContext(Dispatchers.IO) { cached.countItems() } })

        val completed = list(Result.Failure)
        runMain { completed.awaitCount(3) }
        // Completed campaigns are ordered by finishedAt ascending. c3 finished at 97, the
        // earliest, so it comes first.
        assertEquals(listOf("c3-$uid", "c2-$uid", "c1-$uid"), completed.items().map { it.id })
    }

    @Test
    fun theOwnerIsPushedOnTheFirstResultAndOnCompletion() {
        // Two pushes are sent, one for each sender, so two responses are queued. takeRequest
        // returns them in the order they were sent.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("{}"))
        runMain { withContext(Dispatchers.IO) { CampaignFirstResultPushSender("owner-token", "like")() } }
        runMain { withContext(Dispatchers.IO) { CampaignCompletedPushSender("owner-token")() } }

        val first = server.takeRequest()
        assertEquals("key=", first.getHeader("Authorization"))
        val firstBody = JSONObject(first.body.readUtf8())
        assertEquals("owner-token", firstBody.getString("to"))
        assertEquals("high", firstBody.getString("priority"))
        // The type given to the first-result sender, here "like", is sent as the first
        // title_loc_arg, so the owner's device can fill it into the localized title.
        assertEquals("like", firstBody.getJSONObject("data").getJSONArray("title_loc_args").getString(0))
        val completed = JSONObject(server.takeRequest().body.readUtf8()).getJSONObject("data")
        assertEquals("notification_campaign_completed_title", completed.getString("title_loc_key"))
        assertEquals("open_completed_campaigns_screen", completed.getString("click_action"))
    }
}
