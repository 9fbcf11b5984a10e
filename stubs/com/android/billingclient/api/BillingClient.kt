// Stand-in for the Play Billing Library (com.android.billingclient:billing isn't served). It answers
// unpaid: it holds no purchases, knows no SKU details, and a billing flow buys nothing. Only a
// test's own call to setTestSkuDetails or setTestPurchases gives it details or purchases.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/**
 * Unlike the Play Billing Library, which binds to the Play Store service, every call here answers
 * at once on the caller's thread. startConnection reports OK synchronously. Queries, consumes and
 * acknowledges read and change one static test list that all clients share.
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(checkNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun endConnection() {
        isReady = false
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = testSkuDetails.filter { it.type == params.skuType && it.sku in params.skusList }
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK, ""), details)
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), testPurchases.filter { it.skuType == skuType })
    }

    /** Nothing is sold here: the flow ends at once with nothing bought. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The real client opens Play's purchase screen. Here the flow fails at once with
        // BILLING_UNAVAILABLE, and the listener gets null purchases before this call returns.
        val result = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available here")
        listener.onPurchasesUpdated(result, null)
        return result
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val owned = testPurchases.any { it.purchaseToken == params.purchaseToken }
        testPurchases.removeAll { it.purchaseToken == params.purchaseToken }
        val code = if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        listener.onConsumeResponse(BillingResult(code, ""), params.purchaseToken)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val owned = testPurchases.any { it.purchaseToken == params.purchaseToken }
        listener.onAcknowledgePurchaseResponse(BillingResult(if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED, ""))
    }

    companion object {
        private var testSkuDetails = listOf<SkuDetails>()
        private val testPurchases = mutableListOf<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For tests only: the SKU details that queries return. */
        @JvmStatic
        fun setTestSkuDetails(details: List<SkuDetails>) {
            testSkuDetails = details
        }

        /** For tests only: the purchases that queries return, until consumed. */
        @JvmStatic
        fun setTestPurchases(purchases: List<Purchase>) {
            testPurchases.clear()
            testPurchases += purchases
        }
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
