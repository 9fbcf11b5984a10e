/*
 * Runs a screen where the user opens a campaign video in the YouTube app and gets coins, with the
 * view updated from view-model flows. onCreate sets up the banner ad and the labels for the
 * intent's "type" extra, then starts collectors for the UI, user, campaign, pool and coins-added
 * states, and finally fires RefreshPool. The action button goes through openVideoOrRequestOverlay,
 * which on API 29 and above first needs the draw-over-apps permission, then opens the video and
 * binds CountdownOverlayService. The activity and the service talk through Messengers:
 * serviceConnection sends the campaign along with replyMessenger, replies arrive in ReplyHandler
 * on the main looper, and onResume and unbindOverlayService send further messages through
 * serviceMessenger.
 */
package com.meldavo.likes.sub4sub.ui.features.earncoin

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.OvershootInterpolator
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.ActivityEarnCoinsBinding
import com.meldavo.likes.sub4sub.repository.CampaignQueueEmptyException
import com.meldavo.likes.sub4sub.repository.QuotaLimitReachedException
import com.meldavo.likes.sub4sub.ui.features.countdown_overlay.CountdownOverlayService
import com.meldavo.likes.sub4sub.viewmodels.EarnCoinViewModel
import ads.AdIds
import ads.InterstitialAdManager
import contracts.OverlayPermissionContract
import earncoin.AnimationListener
import base.BaseActivity
import app.earncoin.EarnCoinEvent
import earncoin.LoadingDialog
import app.timer.TimerState
import com.meldavo.likes.sub4sub.ui.features.vip.UpgradeVIPActivity
import app.ui.listeners.CoinCountUpdater
import logging.Logger
import app.overlay.callbacks.OverlayMessageHandler
import format.AsyncResult
import app.util.AndroidUtils
import extensions.collectInActivity
import javax.inject.Inject

class EarnCoinActivity : BaseActivity() {

    val viewModel: EarnCoinViewModel by viewModels()
    /**
     * Shown while uiState is Initial and dismissed on every other state, including failures.
     */
    val loadingDialog = LoadingDialog(this)
    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager
    /**
     * True only after bindService has returned true and before unbindOverlayService runs; it stops
     * a second unbindService call, which Android rejects with IllegalArgumentException for a
     * connection that is not registered.
     */
    var serviceBound = false
    /**
     * Created once per activity, so every bind hands the service the same reply target, and its
     * handler runs on the main looper.
     */
    val replyMessenger = Messenger(ReplyHandler(this))
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; callers use ?. so sends
     * made while unbound do nothing.
     */
    var serviceMessenger: Messenger? = null
    lateinit var binding: ActivityEarnCoinsBinding
    lateinit var reviewManager: ReviewManager
    /**
     * Filled asynchronously by requestReviewFlow in onCreate; it stays null if that request fails,
     * and then no review prompt is shown.
     */
    var reviewInfo: ReviewInfo? = null
    lateinit var adView: AdView

    /**
     * Registered during construction because result launchers must be registered before the
     * activity starts; below Q it is null, and the dialog that uses it never shows there because
     * of the same version gate. After the settings screen returns, the callback runs
     * openVideoOrRequestOverlay again, and that method checks the permission again, so a refusal
     * just brings the dialog back.
     */
    val overlayPermissionLauncher =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            registerForActivityResult(OverlayPermissionContract()) {
                openVideoOrRequestOverlay()
            }
        } else null

    val serviceConnection = object : ServiceConnection {
        // Runs once the bind from openVideoOrRequestOverlay completes, and again if the system
        // reconnects after the service restarts.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Logger.debug("onServiceConnected")
            serviceMessenger = Messenger(service)
            try {
                // hand the current campaign and the reply messenger to the overlay service
                val msg: Message = Message.obtain(null, 1, 0, 0, viewModel.currentCampaign())
                // replyTo lets the service answer into ReplyHandler.
                msg.replyTo = replyMessenger
                serviceMessenger?.send(msg)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            Logger.debug("onServiceDisconnected")
            // The binding stays until unbound; the system reconnects when the service restarts.
            serviceMessenger = null
        }
    }

    companion object {
        const val INITIAL_WHAT = 0

        @JvmStatic
        fun routeCampaignType(activity: EarnCoinActivity) {
            when (activity.viewModel.campaignType) {
                "get_likes" -> activity.viewModel.eventHandler(EarnCoinEvent.NextCampaign)
                "get_views" -> activity.viewModel.eventHandler(EarnCoinEvent.NextCampaign)
                else -> activity.viewModel.eventHandler(EarnCoinEvent.NextCampaign)
            }
        }
    }

    /**
     * Returns early after showing a dialog when the overlay permission is missing on API 29 and
     * above, so the video opens only once drawing overlays is allowed. Allow launches the
     * permission contract with this package name; Cancel just closes the dialog.
     */
    fun openVideoOrRequestOverlay() {
        if (Build.VERSION.SDK_INT >= 29 && !Settings.canDrawOverlays(this)) {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(getString(R.string.draw_overlay_permission))
            builder.setMessage(getString(R.string.draw_overlay_permission_desc))
            builder.setPositiveButton(R.string.allow) { _, _ ->
                overlayPermissionLauncher?.launch(packageName)
            }
            builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
            return
        }
        try {
            val campaign = viewModel.currentCampaign()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${campaign?.videoId}"))
            // Pinning the package opens the YouTube app instead of a chooser; if that app is
            // missing, startActivity throws ActivityNotFoundException and the method returns
            // before binding.
            intent.setPackage("com.google.android.youtube")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without the YouTube app there is no video to watch, so no countdown runs.
            e.printStackTrace()
            return
        }
        // BIND_AUTO_CREATE starts the service if needed. Each connection sends the current
        // campaign again.
        serviceBound = bindService(Intent(this, CountdownOverlayService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    /**
     * Sends a what=2 message while the connection is still live, then unbinds; clearing
     * serviceBound makes later calls do nothing.
     */
    fun unbindOverlayService() {
        if (serviceBound) {
            Logger.debug("unbinding service ...")
            serviceMessenger?.send(Message.obtain(null, 2, 0, 0))
            unbindService(serviceConnection)
            serviceBound = false
        }
    }

    override fun onBackPressed() {
        // On API 29 exactly, back finishes through finishAfterTransition; on every other version
        // it takes the default path.
        if (Build.VERSION.SDK_INT == 29) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEarnCoinsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        adView = AdView(this)
        binding.adContainer.addView(adView)
        adView.adUnitId = AdIds.appAdUnitId

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // The container width is usually still 0 this early in onCreate because layout has not run
        // yet, so the full screen width is used instead.
        var adWidthPixels = binding.adContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Adaptive banner sizes take dp, so pixels are divided by density; for example, 1080 px at
        // density 2.625 gives 411 dp.
        val adWidth = (adWidthPixels / density).toInt()
        val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        adView.setAdSize(adSize)
        // Create an ad request.
        val adRequest: AdRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)

        val type = intent.getStringExtra("type")

        // Only get_likes and get_subscribers get instruction text; any other or missing type hides
        // the instruction and labels the button as a plain view.
        when (type) {
            "get_likes" -> {
                binding.tvInstruction.text = getString(R.string.like_instruction2)
                binding.btnAction.text = getString(R.string.view_and_like)
            }
            "get_subscribers" -> {
                binding.tvInstruction.text = getString(R.string.subscription_instruction)
                binding.btnAction.text = getString(R.string.subscribe)
            }
            else -> {
                binding.tvInstruction.visibility = GONE
                binding.btnAction.text = getString(R.string.view)
            }
        }

        /**
         * Observe UIStates
         */
        viewModel.uiState.collectInActivity(this) {
            Logger.debug("UiState: $it")

            when (it) {
                is AsyncResult.Initial -> {
                    loadingDialog.show()
                }
                is AsyncResult.Success -> {
                    loadingDialog.dismiss()
                    // A review prompt is offered on each success whose TimerState has a positive
                    // daily like count divisible by 3, such as 3, 6 or 9. The > 0 check excludes
                    // 0, and nothing happens if reviewInfo has not arrived yet.
                    if (it.data is TimerState && it.data.dailyLikeCount > 0 && it.data.dailyLikeCount % 3 == 0L) {
                        reviewInfo?.let { info ->
                            val flow = reviewManager.launchReviewFlow(this, info)
                            flow.addOnCompleteListener { }
                        }
                    }
                }
                is AsyncResult.Failure -> {
                    loadingDialog.dismiss()
                    // Quota and empty-queue errors replace the earn views with the error panel,
                    // and the upgrade button appears only for the quota case. Any other error only
                    // shows a toast and leaves the current views in place.
                    when (it.exception) {
                        is QuotaLimitReachedException -> {
                            binding.apply {
                                earnCoinViews.visibility = GONE
                                errorViews.visibility = VISIBLE
                                ivError.setImageResource(R.drawable.ic_quota_limit)
                                btnUpgrade.visibility = VISIBLE
                                btnUpgrade.setOnClickListener {
                                    startActivity(Intent(this@EarnCoinActivity, UpgradeVIPActivity::class.java))
                                }
                                // The premium flag is read from userState at the moment the
                                // failure arrives, so the quota message matches the user's current
                                // tier.
                                tvErrorMsg.text = if (viewModel.userState.value.isPremiumUser()) {
                                    getString(R.string.quota_limit_instruction_premium)
                                } else {
                                    getString(R.string.quota_limit_instruction)
                                }
                            }
                        }
                        is CampaignQueueEmptyException -> {
                            binding.apply {
                                earnCoinViews.visibility = GONE
                                errorViews.visibility = VISIBLE
                                btnUpgrade.visibility = GONE
                                ivError.setImageResource(R.drawable.ic_out_of_campaigns)
                                tvErrorMsg.text = getString(R.string.out_of_campaigns_instruction)
                            }
                        }
                        else -> {
                            // Falls back to a fixed English message when the exception has no
                            // localized message.
                            AndroidUtils.showBottomToast(this@EarnCoinActivity, it.exception.localizedMessage ?: "Something went wrong!")
                        }
                    }
                }
                else -> loadingDialog.dismiss()
            }
        }

        /**
         * configuring review manager
         */
        reviewManager = ReviewManagerFactory.create(this)
        // Requested up front so that a ReviewInfo is ready by the time a success state qualifies
        // for a prompt.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
            }
        }

        // initial load
        viewModel.eventHandler(EarnCoinEvent.RefreshPool)

        // A user id of "logout" closes the screen; otherwise the coin label animates from the
        // number it shows now to the new total.
        viewModel.userState.collectInActivity(this) { user ->
            if (user.id == "logout") {
                finish()
            } else {
                val idx = user.totalCoins.toInt()
                val shownCoins: Int =
                    binding.tvTotalCoins.text.toString().replace(".", "").replace(",", "").trim().toIntOrNull() ?: 0
                ValueAnimator.ofInt(shownCoins, idx).apply {
                    duration = 500
                    addUpdateListener(CoinCountUpdater(this@EarnCoinActivity))
                    // Counting from a nonzero value waits 1200 ms before it starts; the first fill
                    // from 0 starts at once.
                    if (shownCoins > 0) {
                        startDelay = 1200
                    }
                    start()
                }

                // LoadLimit is posted only for a user with a non-empty id.
                if (user.id.isNotEmpty()) {
                    viewModel.eventHandler(EarnCoinEvent.LoadLimit)
                }
            }
        }

        // Each emission resets the buttons so that Action shows and Next hides. A null campaign
        // disables the action button but leaves the previous thumbnail, video id and panels
        // unchanged.
        viewModel.campaignState.collectInActivity(this) {
            binding.btnAction.visibility = VISIBLE
            binding.btnNext.visibility = GONE
            binding.btnAction.isEnabled = it != null
            it?.let { campaign ->
                Glide.with(this).load(campaign.generateVideoThumbnailUrl()).placeholder(R.color.grey).into(binding.ivThumbnail)
                binding.tvVideoId.text = campaign.videoId
                binding.errorViews.visibility = GONE
                binding.earnCoinViews.visibility = VISIBLE
            }
        }

        viewModel.campaignPoolState.collectInActivity(this) { pool ->
            Logger.verbose("viewModel.campaignPoolState -> onEach")
            // campaignType is set only once, from the intent's type or from get_likes when that
            // extra is absent, and only after a pool with a non-blank id arrives; later pools do
            // not overwrite it.
            if (pool.id.isNotBlank()) {
                val requestedType: String? = intent.getStringExtra("type")
                if (viewModel.campaignType.isEmpty()) {
                    viewModel.campaignType = requestedType ?: "get_likes"
                }
            }
        }

        // Swaps Next in for the action button and pops up a "+N" label, where N is the added
        // amount truncated to Int. The label scales from 0 to 1.5 with overshoot over 500 ms, and
        // an AnimationListener is attached to the set.
        viewModel.coinsAddedState.collectInActivity(this) {
            binding.btnNext.visibility = VISIBLE
            binding.btnAction.visibility = INVISIBLE
            binding.tvAddedMoneyAnimation.text = "+${it.toInt()}"
            binding.tvAddedMoneyAnimation.scaleX = 0f
            binding.tvAddedMoneyAnimation.scaleY = 0f
            binding.tvAddedMoneyAnimation.alpha = 1f
            binding.tvAddedMoneyAnimation.visibility = VISIBLE

            val scaleXAnimator = ObjectAnimator.ofFloat(binding.tvAddedMoneyAnimation, "scaleX", 0f, 1.5f).apply {
                duration = 500
                interpolator = OvershootInterpolator()
            }
            val scaleYAnimator = ObjectAnimator.ofFloat(binding.tvAddedMoneyAnimation, "scaleY", 0f, 1.5f).apply {
                duration = 500
                interpolator = OvershootInterpolator()
            }

            // Combine animations
            AnimatorSet().apply {
                playTogether(scaleXAnimator, scaleYAnimator)
                start()
                addListener(AnimationListener(this@EarnCoinActivity))
            }
        }

        binding.btnSkip.setOnClickListener {
            viewModel.eventHandler(EarnCoinEvent.SkipCampaign)
        }

        // Next posts the same SkipCampaign event as Skip, so both move on to another campaign
        // through the view model.
        binding.btnNext.setOnClickListener {
            viewModel.eventHandler(EarnCoinEvent.SkipCampaign)
        }

        binding.btnAction.setOnClickListener {
            openVideoOrRequestOverlay()
        }

        binding.cardViewTotalCoins.setOnClickListener {
            viewModel.eventHandler(EarnCoinEvent.RefreshPool)
        }

        // The premium flag is taken once here from the current userState value when the
        // interstitial is loaded.
        interstitialAdManager.loadInterstitial(applicationContext, viewModel.userState.value.isPremiumUser())
    }

    /**
     * Hands service replies to OverlayMessageHandler on the main looper, so they are handled on
     * the UI thread.
     */
    class ReplyHandler(activity: EarnCoinActivity) : Handler(Looper.getMainLooper(), OverlayMessageHandler(activity)) {
        companion object {
            const val NO_OP_WHAT = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the service connection when the screen is destroyed; this does nothing if no
        // bind succeeded.
        unbindOverlayService()
    }

    /**
     * Sends a what=6 message to the service each time the activity resumes, for example when
     * returning from YouTube; nothing is sent while the service is not connected.
     */
    override fun onResume() {
        super.onResume()
        // notify service on activity resumed
        serviceMessenger?.send(Message.obtain(null, 6, 0, 0))
    }
}
