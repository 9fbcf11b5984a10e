/*
 * One click listener class serves three buttons of the create-campaign screen, chosen by the mode
 * given at construction. Mode 0 opens the coin purchase screen, mode 1 shows a confirm bottom
 * sheet, and any other mode opens the VIP upgrade screen.
 */
package app.campaign.state;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity;
import com.meldavo.likes.sub4sub.ui.features.iap.BuyCoinsActivity;
import com.meldavo.likes.sub4sub.ui.features.vip.UpgradeVIPActivity;

public final class CreateCampaignClickListener implements View.OnClickListener {
    public final int mode;
    public final CreateCampaignActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, BuyCoinsActivity.class));
                return;
            case 1:
                CreateCampaignActivity createCampaignActivity = this.activity;
                // The sheet is given a StartCampaignAction bound to this activity and is shown
                // under the tag ConfirmDialog in the activity's fragment manager.
                new ConfirmBottomSheetFragment(new StartCampaignAction(createCampaignActivity)).show(createCampaignActivity.getSupportFragmentManager(), "ConfirmDialog");
                return;
            // Any mode other than 0 and 1 lands here, for example 2 or -1.
            default:
                Activity activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, UpgradeVIPActivity.class));
                return;
        }
    }

    public CreateCampaignClickListener(CreateCampaignActivity createCampaignActivity, int i) {
        this.mode = i;
        this.activity = createCampaignActivity;
    }
}
