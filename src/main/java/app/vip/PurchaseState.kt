/*
 * Holds a purchased SKU, printed by toString under the label State.
 */
package app.vip

data class PurchaseState(
    val purchasedSku: String
) {
    override fun toString(): String = "State(purchasedSku=$purchasedSku)"
}
