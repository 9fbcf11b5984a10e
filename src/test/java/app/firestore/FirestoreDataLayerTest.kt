/*
 * Runs the Firestore data layer against a live Firebase instance under Robolectric, with each test
 * signed in as a fresh uid. Tests seed documents straight into the collections, drive
 * UserDataSource, UserRepository and CampaignPoolManager, and read the stored documents back. One
 * campaign flow is covered end to end: creating a campaign charges its owner and files it in the
 * pool, viewer actions pay the viewer and finish it, and the pool hands out its ids. Every suspend
 * call runs through runMain, so each step blocks until its writes have completed.
 */
package app.firestore

import app.repository.CampaignIdsPoolCoroutine
import app.repository.CampaignPoolManager
import app.repository.LoadCampaignIdsAction
import app.repository.UserRepository
import app.repository.getOrCreateUserJob
import app.repository.FetchUserSuccessListener
import androidx.room.Room
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import com.meldavo.likes.sub4sub.models.User
import com.meldavo.likes.sub4sub.repository.CampaignQueueEmptyException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.runMain
import testing.signIn
import testing.startFirebase

@RunWith(RobolectricTestRunner::class)
class FirestoreDataLayerTest {
    private val firestore = FirebaseFirestore.getInstance()
    /**
     * The data source and the repository are built over the same collection names, so writes made
     * through either are read back through the plain firestore handle below.
     */
    private val dataSource = UserDataSource(
        firestore.collection("users"), firestore.collection("campaigns"),
        firestore.collection("campaign_ids_pool"), firestore.collection("referral_coupons"), Dispatchers.IO
    )
    private val repository = UserRepository(firestore.collection("users"), GlobalScope, dataSource)
    private lateinit var uid: String

    @Before
    fun setUp() {
        startFirebase()
        uid = signIn()
    }

    private fun storedUser(id: String) = runMain { firestore.collection("users").document(id).get().await().toObject(User::class.java)!! }

    private fun storedCampaign(id: String) = runMain { firestore.collection("campaigns").document(id).get().await().toObject(Campaign::class.java)!! }

    /**
     * The pool document's id comes from the remote config key campaign_pool_id, the same id the
     * tests pass to campaign creation and to likeOrSubscribeCampaign, so this reads the pool those
     * calls update.
     */
    private fun pool() = runMain {
        firestore.collection("campaign_ids_pool").document(Firebase.remoteConfig.getString("campaign_pool_id")).get().await()
            .toObject(CampaignIdsPool::class.java)!!
    }

    @Test
    fun signInCreatesTheUserOnceThenUpdatesItsToken() {
        // The first call creates the user, with an 8-character referral code and a non-empty
        // token. The second call runs after totalCoins is set to 300 and fcmToken to "old". It
        // keeps the referral code, writes the token back to its first value, and takes the stored
        // coins into the repository.
        runMain { getOrCreateUserJob(repository, uid) }
        val created = storedUser(uid)
        assertEquals(8, created.referralCode.length)
        assertTrue(created.fcmToken.isNotEmpty())
        assertEquals(created, repository.getCurrentUser())

        runMain { firestore.collection("users").document(uid).update("totalCoins", 300L, "fcmToken", "old").await() }
        runMain { getOrCreateUserJob(repository, uid) }
        val updated = storedUser(uid)
        assertEquals(created.referralCode, updated.referralCode)
        assertEquals(created.fcmToken, updated.fcmToken)
        assertEquals(300L, repository.getCurrentUser().totalCoins)
    }

    @Test
    fun theCurrentUserIsReadBackIntoTheRepository() {
        runMain { firestore.collection("users").document(uid).set(User(uid, totalCoins = 42, referralCode = "R")).await() }
        // FetchUserSuccessListener is given the continuation and resumes it with the parsed User.
        // It also publishes that user to repository.userFlow, as the assertion after this shows.
        val user = runMain {
            suspendCancellableCoroutine<User> { repository.localStore.document(uid).get().addOnSuccessListener(FetchUserSuccessListener(repository, it)) }
        }
        assertEquals(42L, user.totalCoins)
        assertEquals(user, repository.userFlow.value)
    }

    /**
     * The owner is charged campaign.cost(), passed as the amount, and the pool id comes from
     * remote config. The coupon is passed along with them so that it can be recorded on the owner.
     */
    private fun createCampaign(owner: String, type: String, amount: Long, premium: Boolean = false, coupon: String = ""): Campaign {
        val campaign = Campaign(type = type, videoId = "video", orderQuality = amount, requiredWatchTimeInSec = 30, ownerUserId = owner, isPremium = premium, createdAt = 1)
        runMain {
            firestore.runBatch(CreateCampaignTransaction(dataSource, campaign, owner, coupon, campaign.cost(), Firebase.remoteConfig.getString("campaign_pool_id"))).await()
        }
        return campaign
    }

    @Test
    fun creatingACampaignStoresItChargesTheOwnerAndPoolsIt() {
        runMain { firestore.collection("users").document(uid).set(User(uid, totalCoins = 5000)).await() }
        val normal = createCampaign(uid, "get_likes", 10, coupon = "welcome15")
        val gold = createCampaign(uid, "get_subscribers", 2, premium = true)

        assertEquals(normal.copy(fetchedFromServerAt = storedCampaign(normal.id).fetchedFromServerAt), storedCampaign(normal.id))
        val owner = storedUser(uid)
        // The owner is charged the full cost() of each campaign, so the coupon does not change the
        // amount. The likes campaign asks for 10 at 140 each, or 1400. The subscribers campaign
        // asks for 2 at 230 each, or 460. That leaves 5000 - 1860 = 3140.
        assertEquals(5000 - 1400 - 460L, owner.totalCoins)
        assertEquals(2L, owner.runningCampaignsCount)
        assertEquals(listOf("welcome15"), owner.usedCoupons)
        assertEquals(uid, pool().normalLikeCampaignIds[normal.id])
        // A premium campaign is filed under the gold map and a normal one under the normal map.
        // Each entry maps the campaign id to its owner's uid.
        assertEquals(uid, pool().goldSubscribedCampaignIds[gold.id])
    }

    @Test
    fun actionsRewardTheViewerAndTheLastOneFinishesTheCampaign() {
        val owner = "owner-$uid"
        runMain { firestore.collection("users").document(owner).set(User(owner, totalCoins = 10_000)).await() }
        runMain { firestore.collection("users").document(uid).set(User(uid)).await() }
        // The campaign asks for an amount of 2, so the first action leaves it running (finishedAt
        // -1) and the second one completes it.
        val campaign = createCampaign(owner, "get_likes", 2)
        val poolId = Firebase.remoteConfig.getString("campaign_pool_id")

        assertTrue(runMain { repository.likeOrSubscribeCampaign(campaign, poolId).first() })
        assertEquals(1L, storedCampaign(campaign.id).acquiredAmount)
        assertEquals(-1L, storedCampaign(campaign.id).finishedAt)
        val viewer = storedUser(uid)
        assertEquals(campaign.rewardForUser(), viewer.totalCoins)
        assertEquals(1L, viewer.likedVideosCount)
        assertEquals(listOf(campaign.id), viewer.likedCampaignIds)
        assertTrue(pool().normalLikeCampaignIds.containsKey(campaign.id))

        // The second action reaches the ordered amount. It sets finishedAt, drops the campaign
        // from the pool and moves the owner's count from running to completed.
        runMain { repository.likeOrSubscribeCampaign(campaign, poolId).first() }
        val finishedAt = storedCampaign(campaign.id).finishedAt
        assertNotEquals(-1L, finishedAt)
        assertFalse(pool().normalLikeCampaignIds.containsKey(campaign.id))
        assertEquals(0L, storedUser(owner).runningCampaignsCount)
        assertEquals(1L, storedUser(owner).completedCampaignsCount)

        // A third action on a finished campaign changes neither finishedAt nor the completed
        // count, so finishing happens only once.
        runMain { repository.likeOrSubscribeCampaign(campaign, poolId).first() }
        assertEquals(finishedAt, storedCampaign(campaign.id).finishedAt)
        assertEquals(1L, storedUser(owner).completedCampaignsCount)
    }

    @Test
    fun thePoolOfAnActionLoadsAndYieldsItsCampaignsUntilTheQueueIsEmpty() {
        runMain { firestore.collection("users").document("owner-$uid").set(User("owner-$uid", totalCoins = 10_000)).await() }
        val campaign = createCampaign("owner-$uid", "get_views", 5)
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Sub4SubDatabase::class.java).build()
        val manager = CampaignPoolManager(dataSource, repository, database, Dispatchers.IO)
        // The action loads the pool document into the manager, and the test then checks that the
        // new views campaign is listed there under its owner.
        runMain { LoadCampaignIdsAction(manager).invoke() }
        assertEquals("owner-$uid", manager.campaignPool().normalViewCampaignIds[campaign.id])

        // The id is queued by hand. The first read takes it off the queue and yields the campaign,
        // and the second read finds the queue empty and throws CampaignQueueEmptyException.
        manager.campaignIdQueue.add(campaign.id)
        assertEquals(campaign.id, runMain { flow(CampaignIdsPoolCoroutine(manager, "get_views")).first() }!!.id)
        assertThrows(CampaignQueueEmptyException::class.java) {
            runMain { flow(CampaignIdsPoolCoroutine(manager, "get_views")).first() }
        }
    }
}
