/*
 * Click handler for overlay views, where the int given to the constructor picks one of two
 * actions. Mode 0 reads the owning service's current campaign and shows a bottom toast with the
 * subscribe or like instruction for its type. Any other mode starts EarnCoinActivity with the
 * new-task and clear-top flags, so an existing instance of that screen is brought forward rather
 * than stacked on top.
 */
package app.overlay.callbacks;

import android.content.Intent;
import android.view.View;

import com.meldavo.likes.sub4sub.R;
import com.meldavo.likes.sub4sub.models.Campaign;
import com.meldavo.likes.sub4sub.ui.features.countdown_overlay.CountdownOverlayService;
import com.meldavo.likes.sub4sub.ui.features.earncoin.EarnCoinActivity;

import app.util.AndroidUtils;

public final class OverlayClickListener implements View.OnClickListener {

    public final CountdownOverlayService owner;
    /**
     * 0 selects the instruction toast; every other value reopens EarnCoinActivity.
     */
    public final int mode;

    public OverlayClickListener(CountdownOverlayService countdownOverlayService, int n) {
        mode = n;
        owner = countdownOverlayService;
    }

    @Override
    public final void onClick(View view) {
        int n;
        switch (mode) {
            default: {
                // Bring the earn-coin screen back to the front
                CountdownOverlayService countdownOverlayService = this.owner;
                n = CountdownOverlayService.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countdownOverlayService, "this$0");
                Intent intent = new Intent(countdownOverlayService, EarnCoinActivity.class);
                // A service has no activity task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                countdownOverlayService.startActivity(intent);
                return;
            }
            case 0:
        }
        // Show the instruction matching the campaign type
        CountdownOverlayService countdownOverlayService = this.owner;
        n = CountdownOverlayService.DEFAULT_STATE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countdownOverlayService, "this$0");
        Campaign campaign = countdownOverlayService.campaign;
        // campaign is assigned when the service handles a what == 1 message, so a click before
        // that fails this null check.
        kotlin.jvm.internal.Intrinsics.checkNotNull(campaign);
        String type = campaign.getType();
        if (kotlin.jvm.internal.Intrinsics.areEqual(type, "get_subscribers")) {
            AndroidUtils.showBottomToast(countdownOverlayService, R.string.sub_instruction4);
        } else {
            // A campaign type other than these two strings shows no toast.
            if (kotlin.jvm.internal.Intrinsics.areEqual(type, "get_likes")) {
                AndroidUtils.showBottomToast(countdownOverlayService, R.string.like_instruction4);
            }
        }
    }
}
