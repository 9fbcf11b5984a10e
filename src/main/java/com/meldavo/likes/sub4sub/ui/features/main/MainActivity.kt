/*
 * Runs the main dashboard screen. On creation it sends a signed-out user to the login screen and
 * stops there; otherwise it wires the views and collects several view-model flows. The user flow
 * fills the campaign counters, animates the coin total and triggers a reload. The state flow
 * drives a loading dialog and logout, and the coupon and added-coin flows animate a gift box and a
 * "+amount" label. Clicks and results are routed to MainClickListener and MainCallbacks by index,
 * and the campaign-options bottom sheet darkens a scrim as it slides.
 */
package com.meldavo.likes.sub4sub.ui.features.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import ads.AdFlows
import com.bumptech.glide.Glide
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.math.MathUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.models.User
import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity
import com.meldavo.likes.sub4sub.ui.features.earncoin.EarnCoinActivity
import com.meldavo.likes.sub4sub.ui.features.login.LoginActivity
import com.meldavo.likes.sub4sub.viewmodels.MainViewModel
import app.main.BaseMainActivity
import app.main.BindingAnimationListener
import app.main.MainCallbacks
import app.main.MainClickListener
import app.main.MainEffect
import app.main.TopicSubscribeCallback
import app.main.State
import earncoin.LoadingDialog
import databinding.ActivityMainBinding
import app.search.SearchVideosDialogFragment
import extensions.flowInActivity
import extensions.showToast
import app.ui.listeners.CoinCountUpdater
import helpers.UnitActivityContract
import java.text.NumberFormat
import logging.Logger
import format.AsyncResult
import app.viewmodel.IdleStateLambda
import updates.UpdateInfoListener

class MainActivity : BaseMainActivity(), SearchVideosDialogFragment.OnVideoSelectedListener {

    val viewModel by viewModels<MainViewModel>()
    lateinit var binding: ActivityMainBinding
    /**
     * Rewarded ads emitted on adEventsShared are collected in onCreate and shown through this same
     * instance.
     */
    var adFlows = AdFlows()
    /**
     * Stays null if onCreate returns early for a signed-out user, which is why every use goes
     * through a safe call.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Also stays null on the early return from onCreate, so the state collector's safe calls on it
     * do nothing then.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Launched with a Bundle, either from a selected search video or from a coupon result, and its
     * result goes to MainCallbacks with index 1.
     */
    private val createCampaignLauncher = registerForActivityResult(
        CreateCampaignActivity.Contract(), MainCallbacks(this, 1)::onActivityResult
    )
    /** A coupon picked on the coupons screen comes back with its video and type, for a new campaign. */
    val couponsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.extras?.takeIf { result.resultCode == RESULT_OK }?.let { createCampaignLauncher.launch(it) }
    }
    private val loginLauncher = registerForActivityResult(
        UnitActivityContract(), MainCallbacks(this, 2)::onActivityResult
    )

    override fun getLayoutResId(): Int {
        return 19
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The splash screen has to be installed before super.onCreate for the androidx splash API
        // to take effect.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        //Check Login
        if (Firebase.auth.currentUser == null) {
            //Logout user
            Firebase.auth.signOut()
            // The early return matters, because the code below assumes a signed-in user, including
            // the non-null assertion on that user's photo URL.
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // Subscribe to the "all" messaging topic
        Firebase.messaging.subscribeToTopic("all")
            .addOnCompleteListener(TopicSubscribeCallback)

        this.progressDialog = LoadingDialog(this)

        // BottomSheet configuration
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.createCampaignOptions)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.analytics.setOnClickListener(MainClickListener(this, 5))
        binding.createCampaignOptions.setNavigationItemSelectedListener(MainCallbacks(this, 0))
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        binding.scrim.setOnClickListener(MainClickListener(this, 6))

        // Each emission first resets the view-model state with IdleStateLambda. A non-null ad is
        // then shown with MainCallbacks index 3, while null means the load failed and only a toast
        // appears.
        flowInActivity(adFlows.adEventsShared, this) { rewardedAd: RewardedAd? ->
            Logger.log("rewardAdSharedFlow collected: $rewardedAd")
            viewModel.updateState(IdleStateLambda)
            if (rewardedAd != null) {
                adFlows.showRewardedAd(this, rewardedAd, MainCallbacks(this, 3))
            } else {
                showToast("Reward ads load failed!")
            }
        }

        flowInActivity(viewModel.userFlow, this)
        { user: User ->
            if (user.id == "logout") {
                // A user whose id is "logout" acts as a sign-out signal, and the views are left
                // untouched.
                viewModel.onEvent.invoke(MainEffect.SignOut)
                return@flowInActivity
            }
            with(binding) {
                tvRunningCampaigns.setText(user.runningCampaignsCount.toString())
                tvCompletedCampaignsCount.setText(user.completedCampaignsCount.toString())
                run {
                    val targetCount = user.totalCoins.toInt()
                    // The start value is parsed from the currently shown total with dots and
                    // commas removed, so "1,250" gives 1250; unparsable text gives 0.
                    val finalCount = binding.tvTotalCoins.text.toString().let {
                        val stringCount = it.replace(".", "").replace(",", "").trim()
                        stringCount.toIntOrNull() ?: 0
                    }
                    val animator = ValueAnimator.ofInt(finalCount, targetCount).apply {
                        duration = 500
                        addUpdateListener(CoinCountUpdater(this@MainActivity))
                        // The delay applies only when counting up from a shown value. For example,
                        // 1250 to 1500 waits 1200 ms and then runs 500 ms, while a first fill from
                        // 0 starts at once.
                        if (finalCount > 0) startDelay = 1200
                    }
                    animator.start()
                }
                ivPremium.visibility = if (!user.isPremiumUser()) View.GONE else View.VISIBLE
                // Every user emission triggers a Load event, so any change to the user refreshes
                // the rest of the screen.
                viewModel.onEvent.invoke(MainEffect.Load)
            }


        }

        flowInActivity(viewModel.uiState, this) { state ->
            when (state) {
                is AsyncResult.Initial -> {
                    // Only Initial shows the dialog, with an empty message; every other state
                    // dismisses it.
                    progressDialog?.show("")
                }

                is AsyncResult.Success<*> -> {
                    progressDialog?.dismiss()
                    // A Success state is expected to carry a State. Any other payload
                    // makes this cast throw.
                    if ((state.data as State).isLoggedOut) {
                        // A Success state flagged as logged out replaces this screen with the
                        // login screen.
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }
                }

                is AsyncResult.Failure -> {
                    progressDialog?.dismiss()
                    Logger.log("Failure: ${state.exception.message}")
                    showToast("Something went wrong!")
                }

                is AsyncResult.Empty -> {
                    progressDialog?.dismiss()
                }

                else -> {
                    progressDialog?.dismiss()
                }
            }
        }

        flowInActivity(viewModel.loading, this) { newCampaignState: Boolean ->
            Logger.log("newCampaignCreatedState: $newCampaignState")
        }

        flowInActivity(viewModel.couponsFlow, this) { campaignIds: List<*> ->
            with(binding) {
                // The badge and the gift box are shown, and the box animated, only when at least
                // one id is present. Three ids, for example, show "3".
                tvCouponBadge.visibility = if (campaignIds.isNotEmpty()) View.VISIBLE else View.GONE
                giftBox.visibility = if (campaignIds.isEmpty()) View.GONE else View.VISIBLE
                tvCouponBadge.setText("${campaignIds.size}")
                if (campaignIds.isNotEmpty()) {
                    giftBox.playAnimation()
                } else {
                    giftBox.pauseAnimation()
                }
            }
        }

        flowInActivity(viewModel.addedCoinsFlow, this) { amount: Long ->
            with(binding) {
                // NumberFormat uses the default locale's grouping, so 1500 becomes "+1,500" in an
                // English locale.
                tvAddedMoneyAnimation.text = "+${NumberFormat.getInstance().format(amount.toInt())}"
                // The label is reset to zero scale and full opacity each time, so a new amount
                // restarts the pop-in from nothing.
                tvAddedMoneyAnimation.scaleX = 0f
                tvAddedMoneyAnimation.scaleY = 0f
                tvAddedMoneyAnimation.alpha = 1f
                tvAddedMoneyAnimation.visibility = View.VISIBLE

                // Scale animation
                val scaleX = ObjectAnimator.ofFloat(tvAddedMoneyAnimation, "scaleX", 0f, 1.3f)
                scaleX.duration = 500
                scaleX.interpolator = OvershootInterpolator()

                val scaleY = ObjectAnimator.ofFloat(tvAddedMoneyAnimation, "scaleY", 0f, 1.3f)
                scaleY.duration = 500
                scaleY.interpolator = OvershootInterpolator()

                // Start animations together
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(scaleX, scaleY)
                animatorSet.start()
                // This listener is registered after start(). The set ends on a later frame, so the
                // end of the animation still reaches it.
                animatorSet.addListener(BindingAnimationListener(this@MainActivity))
            }
        }

        flowInActivity(viewModel.coupons, this) {
            // Each coupons emission asks the view model to reload.
            viewModel.onEvent.invoke(MainEffect.Load)
        }


        binding.tvTotalCoins.setOnClickListener(MainClickListener(this, 7))

        binding.giftBox.setOnClickListener(MainClickListener(this, 8))
        binding.tvCompletedCampaignsCount.setOnClickListener(MainClickListener(this, 9))
        binding.btnSubscribeToEarnCoin.setOnClickListener(MainClickListener(this, 10))
        binding.tvRunningCampaigns.setOnClickListener(MainClickListener(this, 11))
        binding.btnViewToEarnCoins.setOnClickListener(MainClickListener(this, 12))
        // A null display name leaves the label empty.
        binding.tvUserName.text = Firebase.auth.currentUser?.displayName

        Glide.with(this)
            .load(Firebase.auth.currentUser!!.photoUrl)
            .into(binding.ivAvatar)

        binding.btnCreateCampaign.setOnClickListener(MainClickListener(this, 0))

        binding.btnMockData.visibility = android.view.View.GONE
        binding.btnMockData.setOnClickListener(MainClickListener(this, 1))

        binding.btnLikeToEarnCoin.setOnClickListener(MainClickListener(this, 2))
        binding.btnInviteFriends.setOnClickListener(MainClickListener(this, 3))
        binding.btnViewAds.setOnClickListener(MainClickListener(this, 4))

        // These initial events are sent only after every collector above is registered.
        viewModel.onEvent.invoke(MainEffect.LoadUserInfo)
        viewModel.onEvent.invoke(MainEffect.Refresh)

        // The update manager is held by BaseMainActivity. The update check completes
        // asynchronously, and its result goes to UpdateInfoListener with index 1.
        appUpdateManager = AppUpdateManagerFactory.create(baseContext)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener(UpdateInfoListener(this, 1))
    }

    /**
     * This is created with the activity but reads binding only inside its callbacks, and those run
     * after onCreate has set binding.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The scrim is hidden only in the HIDDEN state; dragging, settling, collapsed and
            // expanded all show it.
            binding.scrim.visibility = when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    View.GONE
                }

                else -> View.VISIBLE
            }

        }

        // The scrim's black overlay tracks the sheet's slide offset, which runs from -1 when
        // hidden through 0 when collapsed to 1 when expanded.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Scale the alpha based on the slide offset

            val targetTransform = slideOffset
            val targetScale = 1f
            val targetMinOpacity = 0f
            // Map the offset from [-1, 1] to [0, 1]
            val parent = (targetTransform - -1f) / 2f
            // With a fraction f from getFraction, an offset of 0 gives 0.5, so the alpha is 255 ×
            // 0.5 × f, truncated. An offset of -1 gives 0, and 1 gives 255 × f.
            var endingAlpha = targetMinOpacity + (targetScale - targetMinOpacity) * parent
            val alpha =
                getFraction()
            endingAlpha *= alpha
            val scrimColor = Color.argb(
                MathUtils.lerp(0f, 255f, endingAlpha).toInt(), 0, 0, 0
            )
            binding.scrim.setBackgroundColor(scrimColor)
        }

        // This is read on every slide callback rather than cached. API 29 and later read the dimen
        // directly with getFloat; older versions go through a TypedValue and throw if the resource
        // is not a float.
        private fun getFraction(): Float {
            val resources =
                resources
            //  Ref : com.google.android.material.R.dimen.material_emphasis_medium
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resources.getFloat(R.dimen.material_emphasis_medium)
            } else {
                val value = TypedValue()
                resources.getValue(R.dimen.material_emphasis_medium, value, true)
                if (value.type != TypedValue.TYPE_FLOAT) {
                    throw Resources.NotFoundException(
                        "Resource ID #0x"
                                + Integer.toHexString(R.dimen.material_emphasis_medium)
                                + " type #0x"
                                + Integer.toHexString(value.type)
                                + " is not valid"
                    )
                }
                value.float
            }
        }
    }

    /**
     * The video id and campaign type go to the create-campaign contract under the keys "video_id"
     * and "type", with no launch options.
     */
    override fun onVideoSelected(videoId: String, campaignType: String) {
        createCampaignLauncher.launch(
            bundleOf(
                "video_id" to videoId,
                "type" to campaignType
            ),
            null
        )
    }

    /**
     * The requested type is passed to EarnCoinActivity as the "type" extra.
     */
    fun openEarnCoinScreen(type: String) {
        startActivity(
            Intent(this, EarnCoinActivity::class.java)
                .putExtra("type", type)
        )
    }
}
