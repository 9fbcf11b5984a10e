/*
 * Performs the Hilt injection for HiltInjectableActivity, which registers this listener from its
 * constructor.
 */
package app.campaign.state;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity;

// Injects the activity once, when its context first becomes available.
public class InjectOnContextListener implements OnContextAvailableListener {
    public final HiltInjectableActivity activity;

    public InjectOnContextListener(HiltInjectableActivity hiltInjectableActivity) {
        this.activity = hiltInjectableActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltInjectableActivity activity = this.activity;
        // The flag is set before injecting so repeated context callbacks skip it; the cast
        // requires the activity to be a CreateCampaignActivity, else ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((CreateCampaignEntryPoint) activity.generatedComponent()).injectCreateCampaignActivity((CreateCampaignActivity) activity);
        }
    }
}
