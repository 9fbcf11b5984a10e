/*
 * String codes for an InventoryItem's type. UNKNOWN is the default when none is given.
 */
package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep

@Keep
object InventoryType {
    const val UNKNOWN = "unknown"
    const val CONSUMABLE = "consumable"
    const val ONE_TIME = "one_time"
    const val SUBSCRIPTION = "subscription"
}
