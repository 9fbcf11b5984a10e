/*
 * String codes for campaign kinds, compared by CampaignIdsPool.addCampaignId to choose a map.
 */
package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep

@Keep
object CampaignType {
    const val CAMPAIGN_LIKES            = "get_likes"
    const val CAMPAIGN_SUBSCRIBERS      = "get_subscribers"
    const val CAMPAIGN_VIEWS            = "get_views"
}
