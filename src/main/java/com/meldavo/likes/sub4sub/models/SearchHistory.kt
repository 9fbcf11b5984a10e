/*
 * Stores a video id and a creation time, and writes both into an Android Parcel and rebuilds them
 * from one, so the object can be passed between Android components.
 */
package com.meldavo.likes.sub4sub.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SearchHistory(
    var videoId: String = "", var createdAt: Long = -1) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchHistory> {
            override fun createFromParcel(parcel: Parcel): SearchHistory {
                // Reads the string first and then the long, the same order writeToParcel writes
                // them, and the !! throws if the string comes back null.
                return SearchHistory(parcel.readString()!!, parcel.readLong())
            }

            override fun newArray(size: Int): Array<SearchHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoId)
        out.writeLong(createdAt)
    }
}
