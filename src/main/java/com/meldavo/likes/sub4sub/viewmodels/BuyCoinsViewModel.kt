/*
 * Two coroutines start in init under viewModelScope. The first fetches the inventory on
 * ioDispatcher, keeps the items whose type is "consumable", attaches a price flow to each and
 * publishes the list. The second collects new purchases and consumes the first sku of each
 * non-empty batch. When that consumption returns true, it runs IncreaseCoinsBlock.
 */
package com.meldavo.likes.sub4sub.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import com.meldavo.likes.sub4sub.models.InventoryItem
import app.billing.flows.SkuDetailsFlow
import app.billing.flows.SkuPriceFlow
import app.viewmodel.FetchInventoryBlock
import app.viewmodel.IncreaseCoinsBlock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.repository.CoinsRepository
import app.repository.UserRepository

/**
 * Exposes the user and balance, an inventory of consumable items with per-item price flows, and
 * consumes newly bought items, crediting their coins.
 */
class BuyCoinsViewModel(
    val coinsRepository: CoinsRepository,
    val userRepository: UserRepository,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    val userFlow = userRepository.userFlow

    val balanceFlow = userRepository.rewardFlow

    private val mutableInventory = MutableStateFlow<List<InventoryItem>>(emptyList())

    val inventory = mutableInventory.asStateFlow()

    init {
        viewModelScope.launch {
            val tempInventory = withContext(ioDispatcher, FetchInventoryBlock())

            // A null fetch result skips the block below, so inventory stays the empty list.
            val inventoryConsumable = tempInventory?.filter { it.type == "consumable" }

            inventoryConsumable?.let { inventory ->
                for (item in inventory) {
                    // The price flow is null when the sku has no entry in skuDetailsMap.
                    item.priceFlow = SkuPriceFlows(item.sku, coinsRepository).priceFlow
                }
                mutableInventory.value = inventory
            }

        }
        viewModelScope.launch {
            coinsRepository.billingDataSource.getNewPurchaseFlow()
                .catch { Logger.log("Exception: $it") }
                .collect { skuList ->
                    if (skuList.isNotEmpty()) {
                        // Only the first sku of each emitted list is consumed here.
                        val sku = skuList.first()
                        // A separate launch keeps the purchase collector from waiting on
                        // consumption.
                        viewModelScope.launch {
                            if (coinsRepository.billingDataSource.consumeInappPurchase(sku)) IncreaseCoinsBlock(this@BuyCoinsViewModel, sku)(this)
                        }
                    }
                }
        }
    }

    /**
     * Both flows come from the same skuDetailsMap entry and are null if it is absent.
     */
    class SkuPriceFlows(sku: String, tdr: CoinsRepository) {
        val priceFlow: Flow<String>? = tdr.billingDataSource.skuDetailsMap[sku]?.let { SkuPriceFlow(it) }
        val skuDetailsFlow: Flow<SkuDetails>? = tdr.billingDataSource.skuDetailsMap[sku]?.let { SkuDetailsFlow(it) }
    }
}
