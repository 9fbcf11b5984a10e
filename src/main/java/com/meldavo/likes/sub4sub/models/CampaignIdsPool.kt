/*
 * Holds one Firestore document that sorts campaign ids into six maps, split by campaign kind and
 * by gold flag. Each map links a campaign id to its owner id. addCampaignId picks the map and
 * changes this instance in place.
 */
package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep
import com.google.firebase.firestore.DocumentId

@Keep
data class CampaignIdsPool(
    @field:DocumentId
    var id: String = "",
    val normalLikeCampaignIds: MutableMap<String, String> = mutableMapOf(), // campaign_id -> owner_id
    val goldLikeCampaignIds: MutableMap<String, String> = mutableMapOf(),
    val normalSubscribedCampaignIds: MutableMap<String, String> = mutableMapOf(),
    val goldSubscribedCampaignIds: MutableMap<String, String> = mutableMapOf(),
    val normalViewCampaignIds: MutableMap<String, String> = mutableMapOf(),
    val goldViewCampaignIds: MutableMap<String, String> = mutableMapOf()
) {

    /**
     * Writing an id that is already in the chosen map replaces its owner. The same id can sit in
     * both a gold and a normal map if the flag differs between calls. Returns this so calls can be
     * chained.
     */
    fun addCampaignId(campaignId: String, ownerId: String, campaignType: String, isGold: Boolean): CampaignIdsPool {
        if (campaignType == CampaignType.CAMPAIGN_LIKES) {
            if (isGold) goldLikeCampaignIds[campaignId] = ownerId
            else normalLikeCampaignIds[campaignId] = ownerId
        } else if (campaignType == CampaignType.CAMPAIGN_SUBSCRIBERS) {
            if (isGold) goldSubscribedCampaignIds[campaignId] = ownerId
            else normalSubscribedCampaignIds[campaignId] = ownerId
        } else { // any other type is treated as views
            // Both CAMPAIGN_VIEWS and any unrecognised type string end up in these maps.
            if (isGold) goldViewCampaignIds[campaignId] = ownerId
            else normalViewCampaignIds[campaignId] = ownerId
        }
        return this
    }

}
