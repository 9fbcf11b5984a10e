/*
 * Success callback that offers the campaign's user reward to the emitter without waiting, closes
 * the emitter normally and logs the outcome.
 */
package app.firestore;

import com.meldavo.likes.sub4sub.models.Campaign;

import channel.EmitterScope;
import channel.SendResult;

import logging.Logger;

import tasks.SuccessCallback;

/**
 * Sends the user's reward for the campaign to the emitter once the action is stored.
 */
public final class PerformActionSuccessListener implements SuccessCallback {
    public final EmitterScope emitter;
    public final Campaign campaign;

    @Override
    public final void onSuccess(Object result) {
        boolean sendFailed = emitter.trySend(campaign.rewardForUser()) instanceof SendResult.Failed;
        // close(null) ends the channel without an error, so a collector sees the reward and then
        // completion.
        emitter.close(null);
        Logger.log("Send perform action is successfully");
    }

    public PerformActionSuccessListener(EmitterScope emitter, Campaign campaign) {
        this.emitter = emitter;
        this.campaign = campaign;
    }
}
