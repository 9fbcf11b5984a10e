/*
 * Drives coin purchases and the VIP subscription through CoinsRepository, BillingDataSource and
 * the two view models. BillingClient is primed with test purchases and SKU details, and a
 * signed-in user is seeded with 100 coins. Each test builds a fresh CoinsRepository over the
 * application context and GlobalScope, hands purchases to the billing data source, and then checks
 * what reached the user document in Firestore and the repository's current user.
 */
package com.meldavo.likes.sub4sub.billing

import android.app.Activity
import app.firestore.UserDataSource
import app.repository.CoinsRepository
import app.repository.UserRepository
import app.vip.PurchaseState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.firestore.FirebaseFirestore
import com.meldavo.likes.sub4sub.models.User
import com.meldavo.likes.sub4sub.viewmodels.BuyCoinsViewModel
import com.meldavo.likes.sub4sub.viewmodels.UpgradeVipViewModel
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.runMain
import testing.signIn
import testing.startFirebase
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val firestore = FirebaseFirestore.getInstance()
    private val users = firestore.collection("users")
    private val userRepository = UserRepository(users, GlobalScope, UserDataSource(
        users, firestore.collection("campaigns"), firestore.collection("campaign_ids_pool"),
        firestore.collection("referral_coupons"), Dispatchers.IO))
    private lateinit var uid: String

    @Before
    fun setUp() {
        startFirebase()
        uid = signIn()
        // Every test starts from 100 coins with no test purchases, and only 3_000_coins has SKU
        // details. That lets the tests tell a priced item from an unpriced one and see exactly how
        // many coins a purchase adds.
        runMain { users.document(uid).set(User(uid, totalCoins = 100)).await() }
        BillingClient.setTestPurchases(emptyList())
        BillingClient.setTestSkuDetails(listOf(SkuDetails("""{"productId":"3_000_coins","type":"inapp","price":"$0.99"}""")))
    }

    private fun coinsRepository() = CoinsRepository(BillingDataSource(RuntimeEnvironment.getApplication(), GlobalScope,
        CoinsRepository.KNOWN_INAPP_SKUS, CoinsRepository.KNOWN_SUBSCRIPTION_SKUS, CoinsRepository.AUTO_CONSUME_SKUS, null), GlobalScope)

    /**
     * The purchase token contains both the SKU and the uid, so each test's purchase is distinct.
     */
    private fun purchase(sku: String, type: String = "inapp") =
        Purchase("""{"productId":"$sku","purchaseToken":"token-$sku-$uid","type":"$type","acknowledged":false}""", "signature")

    private fun user() = runMain { users.document(uid).get().await().toObject(User::class.java)!! }

    @Test
    fun theCoinInventoryListsConsumablesWithAPriceWhereDetailsExist() {
        val viewModel = BuyCoinsViewModel(coinsRepository(), userRepository, Dispatchers.IO)
        // The inventory lists the auto-consume SKUs in their declared order. The first one, which
        // has details, gets its price. The second has no details, so its priceFlow emits nothing
        // within 200 ms.
        val inventory = runMain { viewModel.inventory.first { it.isNotEmpty() } }
        assertEquals(CoinsRepository.AUTO_CONSUME_SKUS.toList(), inventory.map { it.sku })
        assertEquals("$0.99", runMain { inventory[0].priceFlow!!.first() })
        assertNull(runMain { withTimeoutOrNull(200) { inventory[1].priceFlow!!.first() } })
    }

    @Test
    fun withNothingPaidNoPurchaseCountsAndNoCoinsMove() {
        BillingClient.setTestPurchases(listOf(purchase("3_000_coins")))
        val coinsRepository = coinsRepository()
        BuyCoinsViewModel(coinsRepository, userRepository, Dispatchers.IO)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The test purchase is present, yet launching the flow and refreshing purchases yields no
        // new purchase within 300 ms, and the balance stays at 100.
        coinsRepository.launchBillingFlow(activity, "3_000_coins", null)
        runMain { coinsRepository.billingDataSource.refreshPurchases() }
        assertNull(runMain { withTimeoutOrNull(300) { coinsRepository.billingDataSource.getNewPurchaseFlow().first() } })
        assertEquals(100L, user().totalCoins)
    }

    @Test
    fun aConsumedCoinPurchaseCreditsItsPackOnce() {
        val purchase = purchase("20_000_coins")
        BillingClient.setTestPurchases(listOf(purchase))
        val coinsRepository = coinsRepository()
        val viewModel = BuyCoinsViewModel(coinsRepository, userRepository, Dispatchers.IO)
        runMain { viewModel.inventory.first { it.isNotEmpty() } }

        runMain { coinsRepository.billingDataSource.handleVerifiedPurchase(purchase) }
        // Crediting happens asynchronously after handleVerifiedPurchase, so the test polls until
        // the balance moves before checking 100 + 20000 = 20100.
        waitUntil { user().totalCoins != 100L }
        assertEquals(20_100L, user().totalCoins)
        assertTrue(runMain { users.document(uid).get().await().get("buy_coin_history.20_000_coins") } != null)
        // After crediting, the pack is recorded under buy_coin_history, and consuming it again
        // returns false.
        assertEquals(false, runMain { coinsRepository.billingDataSource.consumeInappPurchase("20_000_coins") })
    }

    @Test
    fun aVipSubscriptionMakesTheUserPremium() {
        val purchase = purchase("premium_monthly", "subs")
        BillingClient.setTestPurchases(listOf(purchase))
        val coinsRepository = coinsRepository()
        val viewModel = UpgradeVipViewModel(coinsRepository, userRepository)

        runMain { coinsRepository.billingDataSource.handleVerifiedPurchase(purchase) }
        // handleVerifiedPurchase on the subscription moves the view model to Success with the SKU.
        // The premium flag is then set both in Firestore and on the repository's current user.
        val state = runMain { viewModel.uiState.first { it is AsyncResult.Success } }
        assertEquals(AsyncResult.Success(PurchaseState("premium_monthly")), state)
        assertTrue(user().isPremiumUser())
        assertTrue(userRepository.getCurrentUser().isPremiumUser())
    }
}
