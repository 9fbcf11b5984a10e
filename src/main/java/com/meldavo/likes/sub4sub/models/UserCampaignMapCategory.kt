/*
 * Defines four string constants that name campaign id categories, split into normal and gold tiers
 * for subscriptions and likes.
 */
package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep

@Keep
object UserCampaignMapCategory {
    const val NORMAL_SUBSCRIBED_CAMPAIGN_IDS = "normalSubscribedCampaignIds"
    const val GOLD_SUBSCRIBED_CAMPAIGN_IDS = "goldSubscribedCampaignIds"
    const val NORMAL_LIKE_CAMPAIGN_IDS = "normalLikeCampaignIds"
    const val GOLD_LIKE_CAMPAIGN_IDS = "goldLikeCampaignIds"
}
