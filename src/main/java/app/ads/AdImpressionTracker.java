/*
 * Holds the settings for one ad view: the view, its host, a position, visible and clickable flags
 * and an ab_2 listener, all fixed at construction, plus a mutable ImpressionState that the
 * constructor leaves null.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.internal.ads.ab_2;
import com.google.android.gms.internal.ads.ad_2;
import com.google.android.gms.internal.ads.mg;

public final class AdImpressionTracker extends AdPresenterBase {
    public ImpressionState state;
    public final View view;
    public final AdHost adHolder;
    public final int position;
    public final boolean visible;
    public final boolean clickable;
    public final ab_2 listener;

    public AdImpressionTracker(AdPresenterContext context, View view, AdHost adHolder, mg mg, int position, boolean visible, boolean clickable, ab_2 listener) {
        super(context);
        this.view = view;
        this.adHolder = adHolder;
        this.position = position;
        this.visible = visible;
        this.clickable = clickable;
        this.listener = listener;
    }

    /**
     * True only when the host has a controller and that controller, cast to ad_2, returns true
     * from p(); a non-null controller that is not an ad_2 makes the cast throw.
     */
    public final boolean isControllerActive() {
        return this.adHolder.getController() != null && ((ad_2) this.adHolder.getController()).p();
    }
}
