/*
 * Lets a component inject dependencies into a given CouponsActivity.
 */
package app.ui.listeners;

import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity;

public interface CouponsEntryPoint {
    void injectCouponsActivity(CouponsActivity injectedActivity);
}
