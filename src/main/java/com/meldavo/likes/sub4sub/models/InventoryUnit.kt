/*
 * String codes for what an InventoryItem's amount counts. UNKNOWN is the default unit.
 */
package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep

@Keep
object InventoryUnit {
    const val UNKNOWN = "unknown"
    const val COINS = "coins"
    const val PREMIUM = "premium"
    const val MONTHLY_PREMIUM = "monthly_premium"
    const val YEARLY_PREMIUM = "yearly_premium"
}
