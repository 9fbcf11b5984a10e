/*
 * Forwards each non-null SkuDetails to the wrapped collector and drops nulls, so a nullable stream
 * can feed a non-null collector.
 */
package app.billing.flows

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.FlowCollector

class SkuDetailsCollector(private val collector: FlowCollector<SkuDetails>) : FlowCollector<SkuDetails?> {
    override suspend fun emit(value: SkuDetails?) {
        if (value != null) {
            collector.emit(value)
        }
    }
}
