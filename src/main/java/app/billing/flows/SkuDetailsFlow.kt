/*
 * Adapts a nullable SkuDetails flow into a non-null one: each collect collects upstream again
 * through SkuDetailsCollector, which skips null values.
 */
package app.billing.flows

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SkuDetailsFlow(private val upstream: Flow<SkuDetails?>) : Flow<SkuDetails> {
    override suspend fun collect(collector: FlowCollector<SkuDetails>) {
        upstream.collect(SkuDetailsCollector(collector))
    }
}
