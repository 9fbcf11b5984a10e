package app.firestore;

import channel.EmitterScope;

import logging.Logger;

import tasks.FailureCallback;

/**
 * Logs a failed campaign detail lookup and closes the emitter with the error.
 */
public final class CampaignDetailFailureListener implements FailureCallback {
    public final String campaignId;
    public final EmitterScope emitter;

    /**
     * The failure is logged with the campaign id, then the emitter is closed with the exception so
     * collectors see an error, not a normal end.
     */
    @Override
    public final void onFailure(Exception e) {
        Logger.log("Get campaign detail failed: id: " + campaignId + " - " + e);
        emitter.close(e);
    }

    public CampaignDetailFailureListener(String campaignId, EmitterScope emitter) {
        this.campaignId = campaignId;
        this.emitter = emitter;
    }
}
