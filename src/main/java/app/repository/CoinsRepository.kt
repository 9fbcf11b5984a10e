/*
 * Wraps a billing data source. It forwards purchase launches and, from construction, runs two
 * coroutines in externalScope: one refreshes purchases when new purchases include a subscription
 * SKU, and one logs consumed purchases. The companion arrays list the in-app, subscription and
 * auto-consume SKUs, with premium_7_days in the first two.
 */
package app.repository

import android.app.Activity
import com.meldavo.likes.sub4sub.billing.BillingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger

class CoinsRepository(
    val billingDataSource: BillingDataSource,
    val externalScope: CoroutineScope
) {

    val consumedPurchasesFlow = MutableSharedFlow<Int>()

    fun launchBillingFlow(activity: Activity, sku: String, oldSku: String?) {
        // A null or empty oldSku launches a plain purchase; otherwise oldSku is passed along with
        // sku.
        if (oldSku.isNullOrEmpty())
            billingDataSource.launchBillingFlow(activity, sku)
        else
            billingDataSource.launchBillingFlow(activity, sku, oldSku)
    }

    /**
     * Collects consumed-purchase lists only to log them.
     */
    class ConsumedPurchasesLogger : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            Logger.debug("ConsumedPurchases collect: $value")
        }
    }

    companion object {
        /**
         * premium_7_days is in both this list and KNOWN_SUBSCRIPTION_SKUS.
         */
        @JvmField
        val KNOWN_INAPP_SKUS: Array<String> = arrayOf(
            "premium_7_days",
            "3_000_coins",
            "20_000_coins",
            "50_000_coins",
            "300_000_coins",
            "1_000_000_coins"
        )

        @JvmField
        val KNOWN_SUBSCRIPTION_SKUS: Array<String> = arrayOf(
            "premium_monthly",
            "premium_6_months",
            "premium_7_days"
        )

        /**
         * The coin packs only; premium_7_days is not here although it is also an in-app SKU.
         */
        @JvmField
        val AUTO_CONSUME_SKUS: Array<String> = arrayOf(
            "3_000_coins",
            "20_000_coins",
            "50_000_coins",
            "300_000_coins",
            "1_000_000_coins"
        )
    }

    init {
        externalScope.launch {
            try {
                // Each emission is a list of SKUs, and one refresh runs per subscription SKU in
                // it, so a list holding two such SKUs refreshes twice.
                billingDataSource.getNewPurchaseFlow().collect { newPurchases ->
                    Logger.debug("newPurchases: $newPurchases")
                    for (sku in newPurchases) {
                        when (sku) {
                            // Subscription purchases trigger a refresh
                            "premium_monthly",
                            "premium_6_months",
                            "premium_7_days" -> {
                                billingDataSource.refreshPurchases()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any throwable, cancellation included, ends collection with this log, and the
                // exit log below still runs.
                Logger.info("Collection complete")
            }

            Logger.info("Collection Coroutine Scope Exited")
        }
        // Log purchases reported as consumed
        externalScope.launch {
            billingDataSource.getConsumedPurchases().collect(ConsumedPurchasesLogger())
        }
    }
}
