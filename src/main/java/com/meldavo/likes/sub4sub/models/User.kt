/*
 * User is a user record that Firestore maps to and from documents, and it can be passed between
 * Android components as a Parcelable. Coin balance changes in place through increaseCoin. Premium
 * status comes from the purchased SKU and purchase date, and block status comes from the block
 * flag, first block date and block length, both checked against the current clock. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.meldavo.likes.sub4sub.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.ServerTimestamp

/**
 * Every constructor parameter has a default, so a no-argument constructor exists for Firestore's
 * object mapper to call.
 */
@Keep
data class User(
    @DocumentId var id: String = "",
    var totalCoins: Long = 0,
    var runningCampaignsCount: Long = 0,
    var completedCampaignsCount: Long = 0,
    var likedVideosCount: Long = 0,
    var viewedVideosCount: Long = 0,
    var subscribedChannelsCount: Long = 0,
    var likedCampaignIds: MutableList<String> = mutableListOf(),
    var subscribedCampaignIds: MutableList<String> = mutableListOf(),
    var viewedCampaignIds: MutableList<String> = mutableListOf(),
    var lastDownloadedIdsPoolAt: Long = -1,
    var loggedInOnDeviceId: String = "",
    var purchasedSubscriptionSku: String = "",
    @ServerTimestamp var purchasedDate: Timestamp = Timestamp.now(),
    var isBlocked: Boolean = false,
    var isSuspended: Boolean = false,
    var blockTimeInDays: Long = 0,
    @ServerTimestamp var blockedFirstDate: Timestamp = Timestamp.now(),
    var receivedRewardDatesInARow: MutableList<Timestamp> = mutableListOf(),
    @ServerTimestamp var dailyRewardsUpdatedAt: Timestamp = Timestamp.now(),
    var usedCoupons: MutableList<String> = mutableListOf(),
    var referralCode: String = "",
    var inviterReferralCode: String = "",
    var fcmToken: String = ""
) : Parcelable {

    /**
     * Adds in place and returns this same instance so calls can be chained; a negative argument
     * lowers the balance.
     */
    fun increaseCoin(coins: Long): User {
        totalCoins += coins
        return this
    }

    /**
     * Expiry is purchasedDate plus a period picked by SKU: six months, one month, or seven days
     * for any other value. Calendar clamps month ends, so one month added to the 31st of a month
     * lands on the last day of a shorter following month.
     */
    fun getExpiredDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = purchasedDate.toDate().time
        if (purchasedSubscriptionSku == "premium_6_months") {
            calendar.add(Calendar.MONTH, 6)
        } else if (purchasedSubscriptionSku == "premium_monthly") {
            calendar.add(Calendar.MONTH, 1)
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 7)
        }

        return calendar.time
    }

    /**
     * The block lasts until blockedFirstDate plus blockTimeInDays days, and the end instant still
     * counts as blocked. For example, a 3-day block that started 2 days ago returns true.
     * isSuspended is not consulted here.
     */
    fun isBlocking(): Boolean {
        if (isBlocked) {
            val firstBanTimeInMillis = blockedFirstDate.toDate().time
            return firstBanTimeInMillis + TimeUnit.DAYS.toMillis(blockTimeInDays) >= System.currentTimeMillis()
        }

        return false
    }

    /**
     * An empty SKU means not premium without computing an expiry; otherwise the user is premium
     * only while the expiry is strictly after now.
     */
    fun isPremiumUser(): Boolean {
        return if (purchasedSubscriptionSku.isEmpty()) {
            false
        } else {
            getExpiredDate().time > System.currentTimeMillis()
        }
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. The !! calls throw if a string,
     * list or Timestamp comes back null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<Timestamp>(User::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readParcelable<Timestamp>(User::class.java.classLoader)!!,
        kotlin.run {
            // The reward dates were written as a count followed by that many Timestamps, so the
            // count is read first to know how many entries follow.
            val size = parcel.readInt()
            val dates = ArrayList<Timestamp?>(size)
            for (i in 0 until size)
                dates.add(parcel.readParcelable(User::class.java.classLoader))
            // The cast only changes the static type; no copy of the list is made.
            dates as MutableList<Timestamp>
        },
        parcel.readParcelable<Timestamp>(User::class.java.classLoader)!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Any change to the field order here must be mirrored in the Parcel constructor, or later
     * fields are read from the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(totalCoins)
        dest.writeLong(runningCampaignsCount)
        dest.writeLong(completedCampaignsCount)
        dest.writeLong(likedVideosCount)
        dest.writeLong(viewedVideosCount)
        dest.writeLong(subscribedChannelsCount)
        dest.writeStringList(likedCampaignIds)
        dest.writeStringList(subscribedCampaignIds)
        dest.writeStringList(viewedCampaignIds)
        dest.writeLong(lastDownloadedIdsPoolAt)
        dest.writeString(loggedInOnDeviceId)
        dest.writeString(purchasedSubscriptionSku)
        dest.writeParcelable(purchasedDate, flags)
        // Booleans are stored as 1 or 0 and read back as != 0.
        dest.writeInt(if (isBlocked) 1 else 0)
        dest.writeInt(if (isSuspended) 1 else 0)
        dest.writeLong(blockTimeInDays)
        dest.writeParcelable(blockedFirstDate, flags)
        // Writing the size first is what lets the constructor know how many Timestamps to read.
        dest.writeInt(receivedRewardDatesInARow.size)
        for (date in receivedRewardDatesInARow) {
            dest.writeParcelable(date, flags)
        }
        dest.writeParcelable(dailyRewardsUpdatedAt, flags)
        dest.writeStringList(usedCoupons)
        dest.writeString(referralCode)
        dest.writeString(inviterReferralCode)
        dest.writeString(fcmToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            // Returns an array of nulls that the framework fills in.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
