/*
 * Invoking this suspend block emits the purchase's SKU list on the data source's
 * purchaseConsumedFlow; the scope argument is not used.
 */
package app.billing.flows

import com.android.billingclient.api.Purchase
import com.meldavo.likes.sub4sub.billing.BillingDataSource
import kotlinx.coroutines.CoroutineScope

class ConsumePurchaseBlock(private val source: BillingDataSource, private val purchase: Purchase) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.purchaseConsumedFlow.emit(purchase.skus)
    }
}
