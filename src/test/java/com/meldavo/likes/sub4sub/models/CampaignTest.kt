/*
 * Checks Campaign pricing and parceling, using 10 units at a 30-second watch time.
 */
package com.meldavo.likes.sub4sub.models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CampaignTest {

    private fun campaign(type: String, coupon: Coupon? = null) =
        Campaign(type = type, videoId = "v1", orderQuality = 10, requiredWatchTimeInSec = 30, coupon = coupon)

    private fun coupon(discountPercent: Int) =
        Coupon("c1", "2030-01-01", "SAVE", "discount", 1, discountPercent = discountPercent)

    @Test
    fun costDependsOnTypeAmountAndWatchTime() {
        // The cost is amount times unit price. That gives unit prices of 140 for likes, 230 for
        // subscribers and 30 for views, and 0 for an unknown type.
        assertEquals(1400L, campaign(CampaignType.CAMPAIGN_LIKES).cost())
        assertEquals(2300L, campaign(CampaignType.CAMPAIGN_SUBSCRIBERS).cost())
        assertEquals(300L, campaign(CampaignType.CAMPAIGN_VIEWS).cost())
        assertEquals(0L, campaign("get_comments").cost())
    }

    @Test
    fun premiumTakesTenPercentOffAndIgnoresTheCoupon() {
        // Premium takes 10% off the cost, 1400 × 0.9 = 1260, and ignores the coupon's 50%.
        assertEquals(1260L, campaign(CampaignType.CAMPAIGN_LIKES).finalCost(true))
        assertEquals(1260L, campaign(CampaignType.CAMPAIGN_LIKES, coupon(50)).finalCost(true))
    }

    @Test
    fun withoutPremiumTheCouponDiscountApplies() {
        assertEquals(1400L, campaign(CampaignType.CAMPAIGN_LIKES).finalCost(false))
        // Without premium, the coupon's 15% applies: 1400 × 0.85 = 1190.
        assertEquals(1190L, campaign(CampaignType.CAMPAIGN_LIKES, coupon(15)).finalCost(false))
    }

    @Test
    fun viewerGetsEightyFivePercentOfTheUnitPriceRounded() {
        assertEquals(119L, campaign(CampaignType.CAMPAIGN_LIKES).rewardForUser())
        // 85% of 230 is 195.5, which rounds up to 196, and 85% of 30 is 25.5, which rounds up to
        // 26.
        assertEquals(196L, campaign(CampaignType.CAMPAIGN_SUBSCRIBERS).rewardForUser())
        assertEquals(26L, campaign(CampaignType.CAMPAIGN_VIEWS).rewardForUser())
        assertEquals(0L, campaign("get_comments").rewardForUser())
    }

    @Test
    fun parcelRoundTripKeepsEveryFieldAndTheCoupon() {
        val original = campaign(CampaignType.CAMPAIGN_SUBSCRIBERS, coupon(20)).apply {
            id = "id1"; acquiredAmount = 3; createdAt = 5; isPremium = true; viewerLanguage = "en"
        }
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // The parcel is rewound before reading so that createFromParcel starts at the first
        // written field.
        parcel.setDataPosition(0)
        assertEquals(original, Campaign.createFromParcel(parcel))
    }
}
