package channel

/**
 * Whether EmitterScope.trySend handed its element to the flow.
 */
sealed class SendResult {
    object Sent : SendResult()
    /**
     * Covers both a full buffer and a closed channel; the cause is not kept.
     */
    object Failed : SendResult()
}
