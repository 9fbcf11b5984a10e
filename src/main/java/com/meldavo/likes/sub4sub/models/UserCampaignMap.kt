/*
 * Links a user id to a campaign id under a category string.
 */
package com.meldavo.likes.sub4sub.models

import androidx.annotation.Keep

@Keep
data class UserCampaignMap(
    var userId: String, var campaignId: String, var category: String)
