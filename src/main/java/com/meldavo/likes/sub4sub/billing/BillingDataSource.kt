/*
 * Starts a Play Billing connection in the constructor. Once setup succeeds, it fetches details for
 * the known in-app and subscription SKUs and loads the purchases already held. Purchases from that
 * query and from onPurchasesUpdated pass through processPurchaseList, which keeps only purchased
 * ones with a valid signature. handleVerifiedPurchase then records each one by SKU, and on the
 * first sighting of its token acknowledges it (if non-consumable) and emits its SKUs.
 * consumeInappPurchase consumes a held consumable and drops it from the map. The purchases map and
 * token set are concurrent collections, shared by billing callbacks and coroutines on
 * defaultScope.
 */
package com.meldavo.likes.sub4sub.billing

import android.app.Activity
import android.content.Context
import android.util.Base64
import app.billing.flows.ConsumePurchaseBlock
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.security.Signature
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

/**
 * The app's side of Play Billing: the details of the known SKUs, the purchases held, and the
 * flows of new, subscription and consumed purchases. A purchase counts only once its signature is
 * verified with the app's Play public key (base64 X.509); without a key none is.
 */
class BillingDataSource(
    context: Context,
    private val defaultScope: CoroutineScope,
    knownInappSkus: Array<String>?,
    knownSubscriptionSkus: Array<String>?,
    autoConsumeSkus: Array<String>?,
    private val base64PublicKey: String?,
) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * A null SKU array counts as empty. Consumables are a set because they are only tested for
     * membership.
     */
    private val inappSkus = knownInappSkus?.toList().orEmpty()
    private val subscriptionSkus = knownSubscriptionSkus?.toList().orEmpty()
    private val consumableSkus = autoConsumeSkus?.toSet().orEmpty()
    /**
     * This object is the client's purchases listener, so new purchases arrive in
     * onPurchasesUpdated. Pending purchases are allowed here, but processPurchaseList skips them
     * until they reach PURCHASED.
     */
    private val billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    /** The verified purchases held, by SKU, and the tokens of all seen so far. */
    private val purchases = ConcurrentHashMap<String, Purchase>()
    /**
     * Holds each token after its first handling. A later sighting of the same purchase, for
     * example from refreshPurchases after onPurchasesUpdated, updates the map but acknowledges and
     * emits nothing.
     */
    private val seenTokens = ConcurrentHashMap.newKeySet<String>()

    /** Each known SKU's details, null until Play gives them. */
    val skuDetailsMap: Map<String, MutableStateFlow<SkuDetails?>> = (inappSkus + subscriptionSkus).associateWith { MutableStateFlow(null) }

    /** The SKUs of each new verified subscription purchase. */
    val purchaseFlow = MutableSharedFlow<List<String>>()

    /** The SKUs of each purchase consumed. */
    val purchaseConsumedFlow = MutableSharedFlow<List<String>>()

    /**
     * Emits the SKUs of every newly seen verified purchase, consumable or not. It has no replay,
     * so SKUs emitted while nobody collects are not delivered later.
     */
    private val newPurchaseFlow = MutableSharedFlow<List<String>>()

    init {
        // SKU details and held purchases are requested only from onBillingSetupFinished, after
        // this connection succeeds.
        billingClient.startConnection(this)
    }

    fun getNewPurchaseFlow(): Flow<List<String>> = newPurchaseFlow.asSharedFlow()

    fun getConsumedPurchases(): Flow<List<String>> = purchaseConsumedFlow.asSharedFlow()

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // On failure nothing is queried, so every SKU's details stay null and launchBillingFlow
        // refuses every SKU.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Logger.log("Billing setup failed: ${billingResult.debugMessage}")
            return
        }
        queryDetails(BillingClient.SkuType.INAPP, inappSkus)
        queryDetails(BillingClient.SkuType.SUBS, subscriptionSkus)
        // refreshPurchases suspends on each query, so it runs in a coroutine instead of inside
        // this callback.
        defaultScope.launch { refreshPurchases() }
    }

    override fun onBillingServiceDisconnected() {
        Logger.log("Billing service disconnected")
    }

    private fun queryDetails(type: String, skus: List<String>) {
        // Play is not asked about an empty list; a null SKU array was already turned into an empty
        // one.
        if (skus.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build()
        // Each returned detail fills the state flow of its own SKU. Details for a SKU not in the
        // map are dropped, and a null list changes nothing.
        billingClient.querySkuDetailsAsync(params) { _, details ->
            details?.forEach { skuDetailsMap[it.sku]?.value = it }
        }
    }

    /**
     * Queries in-app purchases, then subscriptions, suspending until each callback answers. Each
     * list goes through the same checks as a new purchase.
     */
    suspend fun refreshPurchases() {
        for (type in listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
            val held = suspendCancellableCoroutine<List<Purchase>> { continuation ->
                billingClient.queryPurchasesAsync(type) { _, purchases -> continuation.resume(purchases) }
            }
            processPurchaseList(held)
        }
    }

    /** Starts Play's purchase of sku; oldSku is the subscription it replaces. */
    fun launchBillingFlow(activity: Activity, sku: String, oldSku: String? = null) {
        val details = skuDetailsMap[sku]?.value
        // Details exist only after setup and the details query, so no purchase can start before
        // then.
        if (details == null) {
            Logger.log("No details for $sku: it can't be bought")
            return
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(details)
        // The old SKU is replaced only if a purchase of it is held here. Otherwise the flow runs
        // as a plain purchase.
        oldSku?.let { purchases[it] }?.let {
            params.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(it.purchaseToken).build()
            )
        }
        val result = billingClient.launchBillingFlow(activity, params.build())
        Logger.log("Billing flow for $sku: ${result.responseCode} ${result.debugMessage}")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            defaultScope.launch { processPurchaseList(purchases) }
        } else {
            Logger.log("Purchase not made: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    private suspend fun processPurchaseList(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // Pending and other states are skipped, so such purchases are not held, acknowledged
            // or announced until they come back as PURCHASED.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            if (!isSignatureValid(purchase)) {
                Logger.log("Purchase of ${purchase.skus} has no valid signature: ignored")
                continue
            }
            handleVerifiedPurchase(purchase)
        }
    }

    private fun isSignatureValid(purchase: Purchase): Boolean {
        // Without a key, every purchase fails verification.
        val key = base64PublicKey ?: return false
        return try {
            // Checks the base64-decoded signature against the bytes of the purchase's original
            // JSON, using SHA1withRSA and the decoded key. Any exception, such as a malformed key
            // or signature, counts as invalid.
            val signature = Signature.getInstance("SHA1withRSA")
            signature.initVerify(PublicKeyDecoder.decodePublicKey(key))
            signature.update(purchase.originalJson.toByteArray())
            signature.verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        } catch (e: Exception) {
            false
        }
    }

    /** A purchase whose signature is verified: held, acknowledged unless consumable, and announced once. */
    internal suspend fun handleVerifiedPurchase(purchase: Purchase) {
        // The map is updated before the duplicate check, so the latest copy of a purchase is held
        // even when its token was seen before.
        purchase.skus.forEach { purchases[it] = purchase }
        if (!seenTokens.add(purchase.purchaseToken)) return
        // A purchase with any consumable SKU is neither acknowledged nor sent on purchaseFlow, but
        // it still reaches newPurchaseFlow.
        if (purchase.skus.none { it in consumableSkus }) {
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // The result is only logged, and the emit below does not wait for it.
                billingClient.acknowledgePurchase(params) { Logger.log("Acknowledged ${purchase.skus}: ${it.responseCode}") }
            }
            purchaseFlow.emit(purchase.skus)
        }
        newPurchaseFlow.emit(purchase.skus)
    }

    /** Consumes the held purchase of sku, so that it can be bought again; false if it isn't held or consumable. */
    suspend fun consumeInappPurchase(sku: String): Boolean {
        // Returns false at once when the SKU is not consumable or no purchase of it is held.
        val purchase = purchases[sku]?.takeIf { sku in consumableSkus } ?: return false
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val result = suspendCancellableCoroutine<BillingResult> { continuation ->
            billingClient.consumeAsync(params) { billingResult, _ -> continuation.resume(billingResult) }
        }
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Logger.log("Consuming $sku failed: ${result.debugMessage}")
            return false
        }
        // Removes the purchase under each of its SKUs, so another consume of the same SKU returns
        // false until a new purchase is held.
        purchase.skus.forEach { purchases.remove(it) }
        // Started on defaultScope only after a successful consume and after the purchase has left
        // the map.
        defaultScope.launch(block = ConsumePurchaseBlock(this, purchase))
        return true
    }

    companion object {
        /**
         * A static field for Java callers. Volatile makes a write from one thread visible to the
         * others.
         */
        @JvmField
        @Volatile
        var INSTANCE: BillingDataSource? = null
    }
}
