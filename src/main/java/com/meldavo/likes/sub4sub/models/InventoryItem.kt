package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep
import xd.f_2
import ya.b_2

/**
 * price and priceFlow have no b_2 name, unlike the other fields. Both start empty.
 */
@Keep
data class InventoryItem(
    @field:b_2("sku")
    val sku: String = "",

    @field:b_2("type")
    val type: String = InventoryType.UNKNOWN,

    @field:b_2("amount")
    val amount: Int = 0,

    @field:b_2("unit")
    val unit: String = InventoryUnit.UNKNOWN, // e.g., "coins"

    @field:b_2("save")
    val savePercent: String = "",

    var price: String = "",
    var priceFlow: f_2<String>? = null
)
