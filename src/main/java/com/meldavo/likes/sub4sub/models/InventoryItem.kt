/*
 * Describes one purchasable item, filled by Gson from the keys named in SerializedName. price and
 * priceFlow have no annotation, so Gson matches them by field name.
 */
package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep
import kotlinx.coroutines.flow.Flow
import com.google.gson.annotations.SerializedName

@Keep
data class InventoryItem(
    @field:SerializedName("sku")
    val sku: String = "",

    @field:SerializedName("type")
    val type: String = InventoryType.UNKNOWN,

    @field:SerializedName("amount")
    val amount: Int = 0,

    @field:SerializedName("unit")
    val unit: String = InventoryUnit.UNKNOWN, // e.g., "coins"

    @field:SerializedName("save")
    val savePercent: String = "",

    var price: String = "",
    var priceFlow: Flow<String>? = null
)
