/*
 * Models a video promotion order and the arithmetic for pricing it and paying viewers. The
 * @DocumentId annotation lets Firestore mapping put the document id into id. cost() gives a base
 * price that depends on type, and finalCost() and rewardForUser() build on that. Parcelable is
 * implemented by hand, so writeToParcel and CREATOR must list the fields in the same order.
 */
package com.meldavo.likes.sub4sub.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import androidx.annotation.Keep
import java.util.Date
import kotlin.math.roundToLong
import com.google.firebase.firestore.DocumentId

@Keep
data class Campaign(
    @field:DocumentId
    var id: String = "",
    var type: String = "get_likes",
    var videoId: String = "",
    var orderQuality: Long = 0,
    var requiredWatchTimeInSec: Long = 0,
    var acquiredAmount: Long = 0,
    var createdAt: Long = -1,
    var finishedAt: Long = -1,
    var ownerUserId: String = "",
    var isPremium: Boolean = false,
    var fetchedFromServerAt: Long = System.currentTimeMillis(),
    /**
     * Viewer language this campaign is targeted at, "All" by default.
     */
    var viewerLanguage: String = "All",
    /**
     * How many times viewers have reported that the campaign's video is broken or missing.
     */
    var videoNotFoundReportedCount: Long = 0,
    var coupon: Coupon? = null,
) : Parcelable {
    /**
     * Base price grows linearly with orderQuality. For example, get_likes with orderQuality 10 and
     * 30 seconds gives 10 * (30 + 110) = 1400. Any unrecognised type costs 0.
     */
    fun cost(): Long {
        return when (type) {
            "get_views" -> {
                1 * orderQuality * requiredWatchTimeInSec
            }
            "get_likes" -> {
                orderQuality * (1 * requiredWatchTimeInSec + 110)
            }
            "get_subscribers" -> {
                orderQuality * (1 * requiredWatchTimeInSec + 110 + 90)
            }
            else -> 0
        }
    }

    /**
     * Boosting takes 10% off and ignores any coupon. Without a boost, the coupon's discountPercent
     * is applied, and no coupon means no discount. For example, 1400 boosted gives 1260, and 1400
     * with a 50% coupon gives 700. toLong truncates any fraction.
     */
    fun finalCost(boosted: Boolean): Long {
        val cost = if (boosted) {
            (cost().toDouble() * 0.9).toLong()
        } else {
            (cost().toFloat() * (1.0f - (coupon?.discountPercent ?: 0L).toFloat() / 100.0f)).toLong()
        }
        return cost
    }

    /**
     * Relative text such as an "ago" phrase is measured against the current time at one-second
     * resolution.
     */
    fun getRelativeCreatedAt(context: Context): String {
        val creationDate = Date(createdAt)

        val relativeDateString: String
        relativeDateString = try {
            DateUtils.getRelativeTimeSpanString(
                createdAt,
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_TIME
            ).toString()
        } catch (ex: Exception) {
            // If DateUtils throws, the result falls back to the locale's medium date format for
            // createdAt.
            val mediumDateFormat = android.text.format.DateFormat.getMediumDateFormat(context)
            mediumDateFormat.format(creationDate)
        }
        return relativeDateString
    }

    /**
     * The payout is 85% of the per-unit watch-time price, rounded, and does not depend on
     * orderQuality. For example, get_likes at 30 seconds gives (30 + 110) * 0.85 = 119.
     */
    fun rewardForUser(): Long {
        return when (type) {
            "get_views" -> (1 * requiredWatchTimeInSec * 0.85).roundToLong()
            "get_likes" -> ((1 * requiredWatchTimeInSec + 110) * 0.85).roundToLong()
            "get_subscribers" -> ((1 * requiredWatchTimeInSec + 110 + 90) * 0.85).roundToLong()
            else -> 0L
        }
    }

    fun generateVideoThumbnailUrl(): String {
        return "https://img.youtube.com/vi/" + this.videoId + "/0.jpg"
    }

    fun isCreatedByCoupon(): Boolean {
        return coupon != null
    }

    /**
     * The write order here is the read order in createFromParcel. isPremium is stored as 1 or 0
     * because it is written as an Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeString(id)
            writeString(type)
            writeString(videoId)
            writeLong(orderQuality)
            writeLong(requiredWatchTimeInSec)
            writeLong(acquiredAmount)
            writeLong(createdAt)
            writeLong(finishedAt)
            writeString(ownerUserId)
            writeInt(if (isPremium) 1 else 0)
            writeLong(fetchedFromServerAt)
            writeString(viewerLanguage)
            writeLong(videoNotFoundReportedCount)
            writeParcelable(coupon, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The string reads use !!, which relies on writeToParcel always writing the non-null String
     * fields. The coupon is restored with this class's class loader and may be null.
     */
    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(
                id = parcel.readString()!!,
                type = parcel.readString()!!,
                videoId = parcel.readString()!!,
                orderQuality = parcel.readLong(),
                requiredWatchTimeInSec = parcel.readLong(),
                acquiredAmount = parcel.readLong(),
                createdAt = parcel.readLong(),
                finishedAt = parcel.readLong(),
                ownerUserId = parcel.readString()!!,
                isPremium =  parcel.readInt() != 0,
                fetchedFromServerAt = parcel.readLong(),
                viewerLanguage = parcel.readString()!!,
                videoNotFoundReportedCount = parcel.readLong(),
                coupon = parcel.readParcelable(Campaign::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }
}
