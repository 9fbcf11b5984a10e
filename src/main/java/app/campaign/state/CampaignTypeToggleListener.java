/*
 * Keeps the create-campaign screen's campaignType in step with a button toggle group and tells the
 * view model after every checked or unchecked event.
 */
package app.campaign.state;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.meldavo.likes.sub4sub.R;
import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity;

public final class CampaignTypeToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CreateCampaignActivity activity;

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        CreateCampaignActivity createCampaignActivity = this.activity;
        // Only a checked event changes the type: the like button id gives get_likes, the view
        // button id gives get_views, and any other id falls back to get_subscribers.
        if (z) {
            createCampaignActivity.campaignType = i == R.id.btnCampaignLike ? "get_likes" : i == R.id.btnCampaignView ? "get_views" : "get_subscribers";
        }
        // Also runs for unchecked events, sending Event.Pause with the current item and whatever
        // type is already set.
        createCampaignActivity.getViewModel().getOnEvent().invoke(new Event.Pause(createCampaignActivity.campaignItem, createCampaignActivity.campaignType));
    }

    public CampaignTypeToggleListener(CreateCampaignActivity createCampaignActivity) {
        this.activity = createCampaignActivity;
    }
}
