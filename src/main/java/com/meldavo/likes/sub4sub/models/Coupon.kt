/*
 * Passes a coupon between Android components as a Parcelable. writeToParcel and createFromParcel
 * must handle the same seven fields in the same order, or values shift into the wrong properties.
 */
package com.meldavo.likes.sub4sub.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Coupon(
    var id: String,
    var expirationDate: String,
    var code: String,
    var type: String,
    var quality: Long,
    var usedAlready: Boolean = false,

    @field:SerializedName("discount_percent")
    var discountPercent: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(expirationDate)
        writeString(code)
        writeString(type)
        writeLong(quality)
        // Parcel has no boolean write here, so true goes out as 1 and false as 0.
        writeInt(if (usedAlready) 1 else 0)
        writeInt(discountPercent)
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        /**
         * The reads follow the constructor's parameter order, which matches the write order above.
         */
        override fun createFromParcel(parcel: Parcel) = Coupon(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Coupon>(size)
    }
}
