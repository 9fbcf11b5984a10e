/*
 * Maps a nullable SkuDetails flow to a flow of price strings; each collect collects upstream again
 * through SkuPriceCollector, which drops nulls.
 */
package app.billing.flows

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SkuPriceFlow(private val upstream: Flow<SkuDetails?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            SkuPriceCollector(collector)
        )
    }
}
