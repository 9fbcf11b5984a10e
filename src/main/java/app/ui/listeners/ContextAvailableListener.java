/*
 * Injects a CouponsActivity's dependencies through the activity's generated component the first
 * time its context becomes available.
 */
package app.ui.listeners;

import android.content.Context;

import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ContextAvailableListener implements OnContextAvailableListener {

    public final GeneratedComponentActivity componentActivity;

    public ContextAvailableListener(GeneratedComponentActivity activity) {
        this.componentActivity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        GeneratedComponentActivity activity = this.componentActivity;
        // The flag is set before injecting, so later context callbacks skip injection. Both casts
        // fail unless the activity is a CouponsActivity whose component implements
        // CouponsEntryPoint.
        if (!activity.injected) {
            activity.injected = true;
            ((CouponsEntryPoint) activity.generatedComponent()).injectCouponsActivity((CouponsActivity) activity);
        }
    }

}
