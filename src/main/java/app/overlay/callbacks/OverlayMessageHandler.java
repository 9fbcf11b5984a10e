/*
 * Handler.Callback holding both sides of the message exchange between the earn-coin screen and the
 * countdown overlay service, with the constructor used choosing the side. On the service side it
 * registers and unregisters client Messengers, loads a campaign into the overlay's reward,
 * watch-time and progress views, starts a WatchTimer for the required seconds, and answers
 * progress queries by sending to all clients. On the activity side it reacts to the service's
 * replies: code 3 routes on by campaign type, code 4 shows an "Uncompleted" toast, and code 6
 * either offers a watch-again dialog or routes on. Each of those three codes also unbinds the
 * activity from the service.
 */
package app.overlay.callbacks;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meldavo.likes.sub4sub.R;
import com.meldavo.likes.sub4sub.models.Campaign;
import com.meldavo.likes.sub4sub.ui.features.countdown_overlay.CountdownOverlayService;
import com.meldavo.likes.sub4sub.ui.features.earncoin.EarnCoinActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.util.AndroidUtils;
import binding.OverlayViews;
import dialogs.NoOpDialogListener;
import dialogs.RetryClickListener;
import logging.Logger;

public final class OverlayMessageHandler implements Handler.Callback {

    /**
     * Either the service or the activity; handleMessage casts it back according to mode.
     */
    public final Object owner;
    /**
     * 0 for the service side and 1 for the activity side, fixed by the constructor.
     */
    public final int mode;

    @Override
    public final boolean handleMessage(Message message) {
        int n2;
        switch (mode) {
            default: {
                // Replies sent by the overlay service to the earn-coin screen
                EarnCoinActivity earnCoinActivity = (EarnCoinActivity)this.owner;
                n2 = EarnCoinActivity.ReplyHandler.NO_OP_WHAT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(earnCoinActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "msg");
                Logger.debug(kotlin.jvm.internal.Intrinsics.stringPlus("IncomingHandler: ", message));
                // Only codes 3, 4 and 6 are acted on here; any other code is ignored but still
                // reported as handled by returning true.
                int n3 = message.what;
                if (n3 != 3) {
                    if (n3 != 4) {
                        if (n3 != 6) return true;
                        n2 = message.arg1;
                        n3 = message.arg2;
                        // arg1 is the progress value sent by the service, which is 0 once the
                        // campaign is completed; a nonzero value opens the dialog, while 0 routes
                        // on as a finished watch would.
                        if (n2 > 0) {
                            AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(earnCoinActivity);
                            builder.setTitle(R.string.not_enough_watch_time_title);
                            String string3 = earnCoinActivity.getString(R.string.not_enough_watch_time_instruction);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.not_e\u2026h_watch_time_instruction)");
                            // The placeholder gets arg2, the bar's max, which the service set to
                            // the required watch seconds; a reply of (12, 30) puts 30 into the
                            // instruction text.
                            String formatted = String.format(string3, Arrays.copyOf(new Object[]{n3}, 1));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
                            builder.setMessage(formatted);
                            string3 = earnCoinActivity.getString(R.string.watch_again);
                            DialogInterface.OnClickListener onClickListener = new RetryClickListener(earnCoinActivity, 1);
                            builder.setPositiveButton(string3, onClickListener);
                            string3 = earnCoinActivity.getString(R.string.video_not_found);
                            onClickListener = NoOpDialogListener.INSTANCE;
                            builder.setNegativeButton(string3, onClickListener);
                            builder.show();
                        } else {
                            EarnCoinActivity.routeCampaignType(earnCoinActivity);
                        }
                        n3 = EarnCoinActivity.INITIAL_WHAT;
                        // Unbinding happens whether the dialog was shown or the flow routed on.
                        earnCoinActivity.unbindOverlayService();
                        return true;
                    }
                    n3 = EarnCoinActivity.INITIAL_WHAT;
                    earnCoinActivity.unbindOverlayService();
                    AndroidUtils.showBottomToast(earnCoinActivity, "Uncompleted");
                    return true;
                }
                EarnCoinActivity.routeCampaignType(earnCoinActivity);
                earnCoinActivity.unbindOverlayService();
                return true;
            }
            case 0:
        }
        // Requests sent by clients to the overlay service
        CountdownOverlayService countdownOverlayService = (CountdownOverlayService)this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countdownOverlayService, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "msg");
        Logger.debug(kotlin.jvm.internal.Intrinsics.stringPlus("IncomingHandler: ", message));
        // Service codes: 1 stores the campaign and registers replyTo, 2 removes the sender's
        // Messenger, 6 answers with progress; others are ignored.
        n2 = message.what;
        ProgressBar progressBar = null;
        if (n2 != 1) {
            if (n2 != 2) {
                if (n2 != 6) return true;
                if (countdownOverlayService.campaignCompleted) {
                    // Once campaignCompleted is set, progress is reported as (0, 0) whatever the
                    // bar shows, and the activity treats that as finished.
                    Message reply = Message.obtain(null, 6, 0, 0);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reply, "obtain(null, MSG_GET_PROGRESS, 0, 0)");
                    CountdownOverlayService.sendToClients(countdownOverlayService, reply);
                    return true;
                }
                OverlayViews binding = countdownOverlayService.overlayBinding;
                // If the overlay views are not bound yet, no progress reply is sent at all.
                if (binding != null) {
                    Message reply = Message.obtain(null, 6, binding.progressBar.getProgress(),
                            binding.progressBar.getMax());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reply, "obtain(null, MSG_GET_PROGRESS, progress, max)");
                    CountdownOverlayService.sendToClients(countdownOverlayService, reply);
                }
                return true;
            }
            // Removes the same replyTo Messenger that was added by a code 1 message from that
            // client.
            countdownOverlayService.messengers.remove(message.replyTo);
            return true;
        }
        // obj must be a Campaign or null; a null campaign still registers replyTo but leaves the
        // views and the timer untouched.
        countdownOverlayService.campaign = (Campaign)message.obj;
        countdownOverlayService.messengers.add(message.replyTo);
        Campaign campaign = countdownOverlayService.campaign;
        if (campaign == null) return true;
        // overlayBinding is read again before each view update, and every update is skipped when
        // the views are not bound.
        OverlayViews binding = countdownOverlayService.overlayBinding;
        TextView rewardView = binding == null ? null : binding.rewardText;
        if (rewardView != null) {
            rewardView.setText(String.valueOf(campaign.rewardForUser()));
        }
        binding = countdownOverlayService.overlayBinding;
        TextView watchTimeView = binding == null ? null : binding.watchTimeText;
        if (watchTimeView != null) {
            watchTimeView.setText(campaign.getRequiredWatchTimeInSec() + "s");
        }
        binding = countdownOverlayService.overlayBinding;
        ProgressBar maxBar = binding == null ? null : binding.progressBar;
        if (maxBar != null) {
            // Max and progress both get the required seconds, so the bar starts full; for 30 s
            // both are 30.
            maxBar.setMax((int) campaign.getRequiredWatchTimeInSec());
        }
        binding = countdownOverlayService.overlayBinding;
        if (binding != null) {
            progressBar = binding.progressBar;
        }
        if (progressBar != null) {
            progressBar.setProgress((int) campaign.getRequiredWatchTimeInSec());
        }
        // The countdown length is the required seconds in milliseconds with a 1000 ms tick, so 30
        // s becomes 30000 ms counted in one-second steps.
        CountdownOverlayService.WatchTimer timer = countdownOverlayService.new WatchTimer(
                TimeUnit.SECONDS.toMillis(campaign.getRequiredWatchTimeInSec()), 1000L);
        countdownOverlayService.mainTimer = timer;
        timer.start();
        return true;
    }

    /**
     * Service side: mode 0, owner is the overlay service.
     */
    public OverlayMessageHandler(CountdownOverlayService countdownOverlayService) {
        mode = 0;
        owner = countdownOverlayService;
    }

    /**
     * Activity side: mode 1, owner is the earn-coin screen.
     */
    public OverlayMessageHandler(EarnCoinActivity earnCoinActivity) {
        mode = 1;
        owner = earnCoinActivity;
    }
}
