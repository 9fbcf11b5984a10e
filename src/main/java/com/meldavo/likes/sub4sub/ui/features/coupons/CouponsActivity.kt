/*
 * Lists coupons and, when a regular coupon is tapped, opens a video search dialog whose choice is
 * returned to the calling screen as the activity result, together with the tapped coupon. Coupon
 * items flow from the view model's coupons flow into the adapter. The user, reward and coupons
 * flows from the user repository drive the coin counter, a "+N" pop-up animation and list
 * refreshes. selectedCoupon is the state shared between the tap handler and onVideoSelected, so it
 * is set before the dialog is shown.
 */
package com.meldavo.likes.sub4sub.ui.features.coupons

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldavo.likes.sub4sub.databinding.ActivityCouponsBinding
import com.meldavo.likes.sub4sub.models.Coupon
import com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel
import app.ui.list.CouponItem
import app.ui.list.CouponsAdapter
import app.ui.listeners.ClickHandler
import couponsui.CoinAnimatorListener
import app.ui.listeners.CoinCountUpdater
import app.ui.listeners.CouponsEvent
import app.ui.listeners.GeneratedComponentActivity
import app.util.AndroidUtils
import earncoin.LoadingDialog
import extensions.collectIn
import app.search.SearchVideosDialogFragment

class CouponsActivity : GeneratedComponentActivity(), SearchVideosDialogFragment.OnVideoSelectedListener {

    /**
     * The search dialog calls this to report the chosen video. The coupon stored at tap time is
     * packed into the result intent with the video id and campaign type, then the screen closes.
     */
    override fun onVideoSelected(videoId: String, campaignType: String) {
        loadingHelper?.show("")
        setResult(
            RESULT_OK,
            Intent().apply {
                // Holds null if no regular coupon was tapped before this callback runs.
                putExtra("coupon", selectedCoupon)
                putExtra("video_id", videoId)
                putExtra("type", campaignType)
            }
        )
        loadingHelper?.dismiss()
        finish()
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    lateinit var binding: ActivityCouponsBinding

    val viewModel: CouponsViewModel by viewModels()
    lateinit var couponsAdapter: CouponsAdapter
    var selectedCoupon: Coupon? = null
    var loadingHelper: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        loadingHelper = LoadingDialog(this)

        couponsAdapter = CouponsAdapter { item ->

            when (item) {
                is CouponItem.Regular -> {
                    // A coupon whose id is already in the current user's usedCoupons only shows a
                    // toast, so nothing is selected and no dialog opens.
                    if (viewModel.userRepository.getCurrentUser().usedCoupons.contains(item.coupon.id)) {
                        AndroidUtils.showBottomToast(this, "Coupon used already!")
                    } else {

                        selectedCoupon = item.coupon
                        val type = item.coupon.type
                        val fragment = SearchVideosDialogFragment().apply {
                            // The coupon's type is passed to the dialog under the "type" key.
                            arguments = bundleOf("type" to type)
                        }
                        // The dialog is added over the whole content view and pushed on the back
                        // stack, so Back removes it and returns to the list.
                        supportFragmentManager.beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .add(
                                android.R.id.content, fragment
                            ).addToBackStack(null).commit()
                    }
                }

                is CouponItem.Referral -> {
                    // Referral coupons skip the video search and go straight to the view model as
                    // an ApplyReferral event.
                    viewModel.eventHandler(CouponsEvent.ApplyReferral(item.coupon))
                }
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@CouponsActivity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = couponsAdapter
        }

        // Asks the view model for coupons, and the results arrive through the coupons collector
        // below.
        viewModel.eventHandler(CouponsEvent.Load)

        binding.toolbar.setNavigationOnClickListener(ClickHandler(this))

        viewModel.coupons.collectIn(this) { items: List<CouponItem> ->
            with(couponsAdapter) {
                // Every emission replaces the adapter's list wholesale and redraws it in full.
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
            }
        }

        viewModel.userRepository.userFlow.collectIn(this) { user ->
            if (user.id == "logout") {
                finish()
            } else {
                val newValue = user.totalCoins.toInt()
                // Count up from the total currently shown, ignoring grouping separators
                val startValue = binding.tvTotalCoins.text
                    .toString().replace(".", "").replace(",", "").trim().toIntOrNull() ?: 0
                // Animates from the displayed total to the new one. For example, a shown "1,250"
                // parses to 1250 and counts up to 1300 over 500 ms.
                val countUpdater = ValueAnimator.ofInt(startValue, newValue)
                countUpdater.duration = 500
                countUpdater.addUpdateListener(CoinCountUpdater(this))
                // When the start is zero, whether from an empty or unreadable label or a real
                // zero, the count begins at once. Otherwise it waits 1200 ms before starting.
                if (startValue > 0) {
                    countUpdater.startDelay = 1200
                }
                countUpdater.start()
            }
        }
        viewModel.userRepository.rewardFlow.collectIn(this) {
            // The reward is truncated to an integer before it is displayed.
            val sum = it.toInt()
            binding.tvAddedMoneyAnimation.text = "+$sum"
            // Scale is reset to 0 and alpha to 1, so each reward restarts the pop-up from nothing
            // even if an earlier one left the label scaled or faded.
            binding.tvAddedMoneyAnimation.scaleX = 0f
            binding.tvAddedMoneyAnimation.scaleY = 0f
            binding.tvAddedMoneyAnimation.alpha = 1f
            binding.tvAddedMoneyAnimation.visibility = View.VISIBLE

            val animatorX = ObjectAnimator.ofFloat(binding.tvAddedMoneyAnimation, "scaleX", 0f, 1.5f).apply {
                duration = 500
                interpolator = OvershootInterpolator()
            }

            val animatorY = ObjectAnimator.ofFloat(binding.tvAddedMoneyAnimation, "scaleY", 0f, 1.5f).apply {
                duration = 500
                interpolator = OvershootInterpolator()
            }

            // Both axes grow together from 0 to 1.5 with an overshoot interpolator, so the label
            // briefly passes 1.5 before settling.
            val animatorSet = AnimatorSet().apply {
                playTogether(animatorX, animatorY)
            }
            animatorSet.start()
            animatorSet.addListener(CoinAnimatorListener(this))
        }
        viewModel.userRepository.couponsFlow.collectIn(this) {
            // Any emission from the repository's coupons flow triggers a Refresh event, and the
            // emitted value itself is ignored.
            viewModel.eventHandler(CouponsEvent.Refresh)
        }

        val isFromPushNotification = intent.getBooleanExtra("fromPushNotification", false)
        if (isFromPushNotification) {
            // When the screen is opened from a push notification, it also sends a Flush event.
            viewModel.eventHandler(CouponsEvent.Flush)
        }
    }
}
