/*
 * Lets the Hilt activity component inject dependencies into a CreateCampaignActivity.
 */
package app.campaign.state;

import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity;

public interface CreateCampaignEntryPoint {
    void injectCreateCampaignActivity(CreateCampaignActivity createCampaignActivity);
}
