/*
 * Lets the user set up a campaign for one video. It reads the video id, type and optional coupon
 * from the intent and sends them to CreateCampaignViewModel as events, then turns seek bar moves
 * and button clicks into further events. It collects the view model's campaign flow to redraw the
 * amount, watch time and cost. It also collects the UI state flow, finishing with RESULT_OK on a
 * PlayerState success or showing a toast that matches the failure.
 */
package com.meldavo.likes.sub4sub.ui.features.create_campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import app.campaign.state.CampaignTypeToggleListener
import app.campaign.state.CreateCampaignClickListener
import app.campaign.state.Event
import app.campaign.state.HiltInjectableActivity
import app.campaign.state.PlayerState
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.ActivityCreateCampaignBinding
import com.meldavo.likes.sub4sub.models.Coupon
import com.meldavo.likes.sub4sub.viewmodels.CampaignIsExistedAlready
import com.meldavo.likes.sub4sub.viewmodels.CreateCampaignViewModel
import com.meldavo.likes.sub4sub.viewmodels.OutOfCoinsException
import extensions.collectIn
import extensions.showToast
import format.AsyncResult

/**
 * Creates a campaign for the video and type it is started with: its amount and watch time are
 * chosen here, and a coupon handed in fixes the amount and lowers the cost.
 */
class CreateCampaignActivity : HiltInjectableActivity() {
    val viewModel: CreateCampaignViewModel by viewModels()
    lateinit var binding: ActivityCreateCampaignBinding
    /**
     * Holds the video id from the intent, or an empty string when none was given.
     */
    @JvmField
    var campaignItem = ""
    /**
     * The default type when the intent gives none. The value also decides which toggle is checked
     * in onCreate.
     */
    @JvmField
    var campaignType = "get_likes"

    /** The video id, type and coupon go in as "video_id", "type" and "coupon"; true comes back once a campaign is created. */
    class Contract : ActivityResultContract<Bundle, Boolean>() {
        override fun createIntent(context: Context, input: Bundle) =
            Intent(context, CreateCampaignActivity::class.java).putExtras(input)

        /**
         * Only RESULT_OK gives true. A back press or any other result gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        campaignItem = intent.getStringExtra("video_id").orEmpty()
        campaignType = intent.getStringExtra("type") ?: campaignType
        binding.tvVideoId.text = campaignItem
        // Any type other than "get_likes" or "get_views", including an unknown string, checks the
        // subscribe button.
        binding.campaignTypes.check(when (campaignType) {
            "get_likes" -> R.id.btnCampaignLike
            "get_views" -> R.id.btnCampaignView
            else -> R.id.btnCampaignSubscribe
        })
        // The toggle listener is added after the initial check, so setting the starting type does
        // not fire it.
        binding.campaignTypes.addOnButtonCheckedListener(CampaignTypeToggleListener(this))
        // Resume is sent before any coupon event, so the view model receives the video and type
        // first.
        viewModel.eventHandler(Event.Resume(campaignItem, campaignType))
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Coupon>("coupon")?.let {
            // The coupon is stored on the view model as well as sent in the event.
            viewModel.coupon = it
            viewModel.eventHandler(Event.ApplyCoupon(it, campaignItem, campaignType))
        }
        // Only user drags reach the view model. When the campaign collector sets progress,
        // fromUser is false, so that change does not come back as a new event.
        binding.seekAmount.setOnSeekBarChangeListener(SeekListener { viewModel.eventHandler(Event.Seek(it.toLong())) })
        binding.seekWatchTime.setOnSeekBarChangeListener(SeekListener { viewModel.eventHandler(Event.Timeout(it.toLong())) })
        binding.btnCreate.setOnClickListener(CreateCampaignClickListener(this, 1))
        binding.btnBuyCoins.setOnClickListener(CreateCampaignClickListener(this, 0))
        binding.btnUpgrade.setOnClickListener(CreateCampaignClickListener(this, 2))

        viewModel.campaign.collectIn(this) { campaign ->
            binding.tvAmount.text = campaign.orderQuality.toString()
            binding.tvWatchTime.text = "${campaign.requiredWatchTimeInSec}s"
            binding.seekAmount.progress = campaign.orderQuality.toInt()
            binding.seekWatchTime.progress = campaign.requiredWatchTimeInSec.toInt()
            // The premium state is read only when a new campaign value arrives, so a change to the
            // user alone does not redraw the cost.
            binding.tvCost.text = getString(R.string.campaign_cost, campaign.finalCost(viewModel.user.value.isPremiumUser()))
        }
        viewModel.uiState.collectIn(this) { state ->
            when (state) {
                is AsyncResult.Success<*> -> if (state.data is PlayerState) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is AsyncResult.Failure -> when (val e = state.exception) {
                    is OutOfCoinsException -> showToast(getString(R.string.out_of_coins, e.cost, e.coins))
                    is CampaignIsExistedAlready -> showToast(getString(R.string.campaign_exists))
                    else -> showToast(e.localizedMessage ?: getString(R.string.something_went_wrong))
                }
                else -> {}
            }
        }
    }

    private class SeekListener(private val onChanged: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) onChanged(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}
