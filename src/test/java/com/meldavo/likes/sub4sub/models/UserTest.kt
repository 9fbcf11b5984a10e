/*
 * Checks state that User derives from its fields, under Robolectric. Premium and block status come
 * from Timestamps that daysAgo sets relative to the current clock. Coin changes chain on the
 * returned user. A Parcel round trip must give back an equal user.
 */
package com.meldavo.likes.sub4sub.models

import android.os.Parcel
import com.google.firebase.Timestamp
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserTest {

    /**
     * Takes whole days in milliseconds off the wall clock, so daysAgo(2) is now minus 172,800,000
     * ms. Each call reads the clock again, so the cases below keep several days between each
     * purchase or block date and the expected cutoff.
     */
    private fun daysAgo(days: Long) = Timestamp(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)))

    @Test
    fun premiumLastsAsLongAsTheSubscriptionBought() {
        assertFalse(User(purchasedSubscriptionSku = "").isPremiumUser())
        // For the same premium_monthly sku, the test expects 20 days to still be premium and 40
        // days not to be.
        assertTrue(User(purchasedSubscriptionSku = "premium_monthly", purchasedDate = daysAgo(20)).isPremiumUser())
        assertFalse(User(purchasedSubscriptionSku = "premium_monthly", purchasedDate = daysAgo(40)).isPremiumUser())
        assertTrue(User(purchasedSubscriptionSku = "premium_6_months", purchasedDate = daysAgo(150)).isPremiumUser())
        assertFalse(User(purchasedSubscriptionSku = "premium_7_days", purchasedDate = daysAgo(8)).isPremiumUser())
    }

    @Test
    fun blockLastsItsDaysFromTheFirstBlock() {
        assertFalse(User(isBlocked = false, blockTimeInDays = 3, blockedFirstDate = daysAgo(0)).isBlocking())
        assertTrue(User(isBlocked = true, blockTimeInDays = 3, blockedFirstDate = daysAgo(2)).isBlocking())
        assertFalse(User(isBlocked = true, blockTimeInDays = 3, blockedFirstDate = daysAgo(4)).isBlocking())
    }

    @Test
    fun increaseCoinAddsToTheBalance() {
        // increaseCoin returns a User, so the calls chain, and a negative amount lowers the
        // balance: 100 + 20 − 50 = 70.
        assertEquals(70L, User(totalCoins = 100).increaseCoin(20).increaseCoin(-50).totalCoins)
    }

    @Test
    fun parcelRoundTripKeepsListsAndDates() {
        val original = User(
            id = "u1", totalCoins = 500, likedCampaignIds = mutableListOf("a", "b"),
            purchasedSubscriptionSku = "premium_monthly", purchasedDate = daysAgo(1),
            receivedRewardDatesInARow = mutableListOf(daysAgo(2), daysAgo(1)),
            usedCoupons = mutableListOf("c1"), referralCode = "R1", fcmToken = "t"
        )
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // Rewinds to the start of the written data; createFromParcel reads from the current
        // position.
        parcel.setDataPosition(0)
        assertEquals(original, User.CREATOR.createFromParcel(parcel))
    }
}
