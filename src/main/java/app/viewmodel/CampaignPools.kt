package app.viewmodel

import app.repository.CampaignPoolManager
import com.meldavo.likes.sub4sub.models.Campaign

/**
 * Lists a new campaign in the pool already downloaded, as the stored pool lists it, so that it is
 * served without another download.
 */
fun Campaign.possiblySendCampaignToAvailablePools(campaignPoolManager: CampaignPoolManager) {
    // The pool is fetched at call time and given the campaign's owner, type and premium flag along
    // with its id.
    campaignPoolManager.campaignPool().addCampaignId(id, ownerUserId, type, isPremium)
}
