/*
 * Single click listener shared by five screens. Each constructor records a kind code and the
 * screen, and onClick switches on that code to run the screen's action. Kind 0 navigates up from
 * coupons, 1 requests the daily reward, 2 starts billing for the selected coin pack, 3 closes the
 * campaign list and 4 launches Google sign-in. The bottom sheet's kind 5 falls to the default
 * branch, which opens the VIP upgrade screen. Some branches throw when a late-initialized property
 * is still null.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.main.UserMenuBottomSheet;
import app.ui.list.InventoryAdapter;
import app.util.AndroidUtils;

import com.meldavo.likes.sub4sub.models.InventoryItem;
import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity;
import com.meldavo.likes.sub4sub.ui.features.daily_reward.DailyRewardsFragment;
import com.meldavo.likes.sub4sub.ui.features.iap.BuyCoinsActivity;
import com.meldavo.likes.sub4sub.ui.features.list_campaign.ListCampaignActivity;
import com.meldavo.likes.sub4sub.ui.features.login.LoginActivity;
import com.meldavo.likes.sub4sub.ui.features.vip.UpgradeVIPActivity;
import com.meldavo.likes.sub4sub.viewmodels.BuyCoinsViewModel;

import app.dailyrewards.DailyRewardsEvent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Fixed by the constructor that also set target, so the cast in the matching branch holds.
     */
    public final int kind;

    public final Object target;

    /**
     * Kind 5 is not named by any case, so it reaches the default branch.
     */
    public ClickHandler(UserMenuBottomSheet userMenuBottomSheet) {
        this.kind = 5;
        this.target = userMenuBottomSheet;
    }

    public ClickHandler(CouponsActivity couponsActivity) {
        this.kind = 0;
        this.target = couponsActivity;
    }

    public ClickHandler(DailyRewardsFragment dailyRewardsFragment) {
        this.kind = 1;
        this.target = dailyRewardsFragment;
    }

    public ClickHandler(BuyCoinsActivity buyCoinsActivity) {
        this.kind = 2;
        this.target = buyCoinsActivity;
    }

    public ClickHandler(ListCampaignActivity listCampaignActivity) {
        this.kind = 3;
        this.target = listCampaignActivity;
    }

    public ClickHandler(LoginActivity loginActivity) {
        this.kind = 4;
        this.target = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CouponsActivity couponsActivity = (CouponsActivity) this.target;
                int initialPosition = CouponsActivity.INITIAL_POSITION;
                // Throws NullPointerException if a null screen was passed to the constructor; the
                // other branches make the same check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponsActivity, "this$0");
                couponsActivity.onNavigateUp();
                return;
            case 1:
                DailyRewardsFragment dailyRewardsFragment = (DailyRewardsFragment) this.target;
                int initialDay = DailyRewardsFragment.initialDay;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyRewardsFragment, "this$0");
                // The analytics event is logged before ReceiveEvent reaches the view model's event
                // handler, so it is recorded even if handling throws.
                AndroidUtils.logEvent("clicked_on_get_daily_reward", null);
                dailyRewardsFragment.getViewModel().getEventHandler().invoke(DailyRewardsEvent.ReceiveEvent.INSTANCE);
                return;
            case 2:
                BuyCoinsActivity buyCoinsActivity = (BuyCoinsActivity) this.target;
                int initialCount = BuyCoinsActivity.INITIAL_COUNT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buyCoinsActivity, "this$0");
                InventoryAdapter adapter = buyCoinsActivity.adapter;
                // A null adapter ends in throw null after throwUninitializedPropertyAccessException. When no item is selected, the
                // click does nothing.
                if (adapter != null) {
                    InventoryItem item = adapter.getSelectedItem();
                    if (item != null) {
                        BuyCoinsViewModel viewModel = buyCoinsActivity.getViewModel();
                        String sku = item.getSku();
                        Objects.requireNonNull(viewModel);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sku, "sku");
                        // Hands the selected item's sku, this activity and a null third argument
                        // to the coins repository's launchBillingFlow.
                        viewModel.getCoinsRepository().launchBillingFlow(buyCoinsActivity, sku, null);
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 3:
                ListCampaignActivity listCampaignActivity = (ListCampaignActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listCampaignActivity, "this$0");
                listCampaignActivity.finish();
                return;
            case 4:
                LoginActivity loginActivity = (LoginActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The launcher is fetched before the client check, so getSignInLauncher runs even
                // when the client is missing.
                androidx.activity.result.ActivityResultLauncher<GoogleSignInClient> launcher = loginActivity.getSignInLauncher();
                GoogleSignInClient client = loginActivity.googleSignInClient;
                // A null sign-in client ends in throw null after throwUninitializedPropertyAccessException, and the launcher is
                // never started.
                if (client != null) {
                    launcher.launch(client, null);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                }
            default:
                UserMenuBottomSheet userMenuBottomSheet = (UserMenuBottomSheet) this.target;
                int defaultState = UserMenuBottomSheet.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userMenuBottomSheet, "this$0");
                // The intent is built from the sheet's context, and the activity is started before
                // dismiss is called.
                Intent intent = new Intent(userMenuBottomSheet.getContext(), UpgradeVIPActivity.class);
                userMenuBottomSheet.startActivity(intent);
                userMenuBottomSheet.dismiss();
                return;
        }
    }
}
