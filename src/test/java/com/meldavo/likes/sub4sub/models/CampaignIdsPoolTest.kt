/*
 * addCampaignId returns the pool, so calls chain, and each call files an id under the map for its
 * type and tier. A likes campaign goes to the like maps and a subscribers campaign to the
 * subscribed maps. Any other type string falls into the view maps.
 */
package com.meldavo.likes.sub4sub.models

import org.junit.Assert.assertEquals
import org.junit.Test

class CampaignIdsPoolTest {

    @Test
    fun campaignIdsAreFiledByTypeAndTier() {
        // isGold picks the gold map over the normal one. Each map goes from campaign id to owner
        // id.
        val pool = CampaignIdsPool()
            .addCampaignId("c1", "o1", CampaignType.CAMPAIGN_LIKES, isGold = true)
            .addCampaignId("c2", "o2", CampaignType.CAMPAIGN_SUBSCRIBERS, isGold = false)
            .addCampaignId("c3", "o3", "anything else", isGold = false)
        assertEquals(mapOf("c1" to "o1"), pool.goldLikeCampaignIds)
        assertEquals(mapOf("c2" to "o2"), pool.normalSubscribedCampaignIds)
        assertEquals(mapOf("c3" to "o3"), pool.normalViewCampaignIds)
        assertEquals(emptyMap<String, String>(), pool.normalLikeCampaignIds)
    }
}
