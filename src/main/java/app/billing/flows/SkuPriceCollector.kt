/*
 * Forwards the price string of each SkuDetails to a string collector, skipping both null details
 * and details whose price is null.
 */
package app.billing.flows

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.FlowCollector

class SkuPriceCollector(private val collector: FlowCollector<String>) : FlowCollector<SkuDetails?> {
    override suspend fun emit(value: SkuDetails?) {
        val price = value?.price
        if (price != null) {
            collector.emit(price)
        }
    }

}
