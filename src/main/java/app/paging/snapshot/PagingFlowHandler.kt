/*
 * Lets callers report when each of two flow types starts and finishes.
 */
package app.paging.snapshot

interface PagingFlowHandler {
    suspend fun markStarted(flowType: FlowType)

    suspend fun markDone(flowType: FlowType)

    enum class FlowType {
        PAGED_DATA_FLOW,
        PAGE_EVENT_FLOW
    }
}
