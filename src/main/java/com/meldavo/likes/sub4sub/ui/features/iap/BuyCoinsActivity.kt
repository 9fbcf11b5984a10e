/*
 * Lists the coin packs that the view model's inventory emits and shows the user's coin total, with
 * a buy button handled by a ClickHandler built on this activity. onCreate inflates the layout and
 * wires the list and the button, then collects both flows only while the activity is started, so
 * the list and the total refresh whenever it returns to the foreground.
 */
package com.meldavo.likes.sub4sub.ui.features.iap

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.InventoryAdapter
import app.ui.listeners.ClickHandler
import base.BaseActivity
import com.meldavo.likes.sub4sub.viewmodels.BuyCoinsViewModel
import databinding.ActivityBuyCoinsBinding
import extensions.collectIn

/**
 * The coin packs on sale, with their prices, and the purchase of the one selected.
 */
class BuyCoinsActivity : BaseActivity() {
    val viewModel: BuyCoinsViewModel by viewModels()
    lateinit var binding: ActivityBuyCoinsBinding
    @JvmField
    var adapter: InventoryAdapter? = null

    companion object {
        const val INITIAL_COUNT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyCoinsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = InventoryAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.btnBuy.setOnClickListener(ClickHandler(this))

        viewModel.inventory.collectIn(this) { items ->
            adapter?.items?.apply { clear(); addAll(items) }
            // Each emission replaces the whole list, so every row is rebound rather than only the
            // changed ones, and an empty inventory leaves the list empty.
            adapter?.notifyDataSetChanged()
        }
        viewModel.userFlow.collectIn(this) { binding.coinsText.text = it.totalCoins.toString() }
    }
}
