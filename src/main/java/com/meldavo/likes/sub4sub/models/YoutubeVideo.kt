/*
 * Holds a video's id, URL, thumbnail and creation time, with createdAt defaulting to the current
 * epoch milliseconds. It writes these fields to an Android Parcel, and CREATOR reads them back.
 */
package com.meldavo.likes.sub4sub.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class YoutubeVideo(
    var id: String, var videoUrl: String, var thumbnail: String, var createdAt: Long = System
    .currentTimeMillis()
) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YoutubeVideo> {
            override fun createFromParcel(parcel: Parcel): YoutubeVideo {
                // Reads three strings and then a long, in the order writeToParcel writes them; if
                // either side changes alone, fields are read into the wrong properties.
                return YoutubeVideo(parcel.readString()!!, parcel.readString()!!, parcel
                    .readString()!!, parcel.readLong())
            }

            override fun newArray(size: Int): Array<YoutubeVideo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(videoUrl)
        out.writeString(thumbnail)
        out.writeLong(createdAt)
    }
}
