/*
 * Routes a click on the main screen to one action, chosen by the kind number fixed at
 * construction, so one class serves all the screen's buttons. Depending on kind, the action
 * changes the state of the create-campaign bottom sheet or opens another screen. It can also show
 * a dialog or sheet, or run a coroutine on the activity's lifecycle scope. One kind starts loading
 * a rewarded ad, whose load callback feeds the activity's adFlows.
 */
package app.main

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import ads.AdIds
import ads.AdLoadCallback
import app.viewmodel.MockDataCoroutine
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity
import com.meldavo.likes.sub4sub.ui.features.iap.BuyCoinsActivity
import com.meldavo.likes.sub4sub.ui.features.list_campaign.ListCampaignActivity
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity
import kotlinx.coroutines.launch
import referral.ReferralCodeDialog

/**
 * The main screen's clicks: 0 create campaign, 1 test campaigns, 2 like, 3 invite code, 4 rewarded
 * ad, 5 user menu, 6 scrim, 7 coins, 8 gift box, 9 completed, 10 subscribe, 11 running, 12 view.
 */
class MainClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // A kind not listed, whether 12 or any other number, falls to the else branch and opens
        // the view-earning screen.
        when (kind) {
            0 -> activity.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // Launched on the activity's lifecycle scope, so the mock-data run is cancelled when
            // the activity is destroyed.
            1 -> activity.lifecycleScope.launch { MockDataCoroutine(activity.viewModel, activity, HideMockDataAction(activity))() }
            2 -> activity.openEarnCoinScreen("get_likes")
            3 -> ReferralCodeDialog().show(activity.supportFragmentManager, "ReferralCodeDialog")
            4 -> RewardedAd.load(activity, AdIds.rewardAdId, AdRequest.Builder().build(), AdLoadCallback(activity.adFlows))
            5 -> UserMenuBottomSheet().show(activity.supportFragmentManager, "UserMenu")
            6 -> activity.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            7 -> activity.startActivity(Intent(activity, BuyCoinsActivity::class.java))
            // Uses couponsLauncher rather than startActivity so that the activity receives the
            // coupons screen's result.
            8 -> activity.couponsLauncher.launch(Intent(activity, CouponsActivity::class.java))
            // Kinds 9 and 11 open the same list screen. The isRunning extra picks completed
            // campaigns (false) or running ones (true).
            9 -> activity.startActivity(Intent(activity, ListCampaignActivity::class.java).putExtra("isRunning", false))
            10 -> activity.openEarnCoinScreen("get_subscribers")
            11 -> activity.startActivity(Intent(activity, ListCampaignActivity::class.java).putExtra("isRunning", true))
            else -> activity.openEarnCoinScreen("get_views")
        }
    }
}
