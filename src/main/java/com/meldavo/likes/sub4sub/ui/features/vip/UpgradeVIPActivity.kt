/*
 * Shows what VIP brings and offers three subscriptions, each on its own button. A button's label
 * gains its price once the view model's price flow emits one. The benefit list is fixed in
 * onCreate, and offer wires each button to start the billing flow for its product id, passing the
 * subscription the user already holds. A successful ui state that carries a PurchaseState shows
 * the VIP-active toast.
 */
package com.meldavo.likes.sub4sub.ui.features.vip

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.vip.PurchaseState
import app.vip.VipBenefitAdapter
import app.vip.VipBenefitItem
import base.BaseActivity
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.ActivityUpgradeVipBinding
import com.meldavo.likes.sub4sub.viewmodels.BuyCoinsViewModel
import com.meldavo.likes.sub4sub.viewmodels.UpgradeVipViewModel
import extensions.collectIn
import extensions.showToast
import format.AsyncResult

/**
 * What VIP gives, and its three subscriptions with their prices.
 */
class UpgradeVIPActivity : BaseActivity() {
    val viewModel: UpgradeVipViewModel by viewModels()
    lateinit var binding: ActivityUpgradeVipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpgradeVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.benefits.layoutManager = LinearLayoutManager(this)
        binding.benefits.adapter = VipBenefitAdapter().apply {
            items += VipBenefitItem(R.drawable.ic_premium, R.string.vip_benefit_discount, R.string.vip_benefit_discount_desc)
            items += VipBenefitItem(R.drawable.ic_round_done_24, R.string.vip_benefit_limit, R.string.vip_benefit_limit_desc)
        }
        // Each call pairs a button with a product id, its label string and its price flows, and
        // the id string is passed unchanged to launchBillingFlow.
        offer(binding.btnSevenDays, "premium_7_days", R.string.premium_7_days, viewModel.sevenDayPremium)
        offer(binding.btnMonthly, "premium_monthly", R.string.premium_monthly, viewModel.monthlyPremium)
        offer(binding.btnSixMonths, "premium_6_months", R.string.premium_6_months, viewModel.sixMonthPremium)

        viewModel.uiState.collectIn(this) { state ->
            if (state is AsyncResult.Success<*> && state.data is PurchaseState) showToast(getString(R.string.vip_active))
        }
    }

    /**
     * The label string takes the price as its one format argument. It is shown with an empty
     * argument until the first price arrives and is reformatted on each later emission. A null
     * priceFlow leaves the price blank for good.
     */
    private fun offer(button: Button, sku: String, label: Int, prices: BuyCoinsViewModel.SkuPriceFlows) {
        button.text = getString(label, "")
        prices.priceFlow?.collectIn(this) { button.text = getString(label, it) }
        // The held subscription is read from the user flow when the button is clicked, not when it
        // is set up, so the latest value is the one passed.
        button.setOnClickListener { viewModel.coinsRepository.launchBillingFlow(this, sku, viewModel.userFlow.value.purchasedSubscriptionSku) }
        button.visibility = View.VISIBLE
    }
}
