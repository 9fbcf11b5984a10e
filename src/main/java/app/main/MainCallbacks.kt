package app.main

import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.viewmodel.ReceiveAdRewardJob
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity
import kotlinx.coroutines.launch

/**
 * The main screen's callbacks: 0 picks a campaign type in the create-campaign sheet, 1 and 2 take
 * the create-campaign and login results, 3 takes a rewarded ad's reward.
 */
class MainCallbacks(private val activity: MainActivity, private val kind: Int) :
    ActivityResultCallback<Any?>, NavigationView.OnNavigationItemSelectedListener, OnUserEarnedRewardListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any item other than like or view means subscribers.
        val type = when (item.itemId) {
            R.id.btnCampaignLike -> "get_likes"
            R.id.btnCampaignView -> "get_views"
            else -> "get_subscribers"
        }
        // The sheet is hidden before the fragment is launched, so it never stays over the new
        // screen.
        activity.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // The launch is tied to the activity's lifecycle scope and is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch { DelayedFragmentLauncher(type, activity).launch() }
        return true
    }

    /** A campaign was created, or the user signed in again: the user's numbers are read anew. */
    override fun onActivityResult(result: Any?) {
        // The result's content is ignored. Any return from either screen reloads the user.
        activity.viewModel.eventHandler(MainEffect.LoadUserInfo)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Crediting runs in the view model's scope, outside this callback.
        activity.viewModel.launchInScope { ReceiveAdRewardJob(activity.viewModel).invoke() }
    }
}
