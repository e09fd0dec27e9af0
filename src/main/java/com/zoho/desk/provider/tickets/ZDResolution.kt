/*
 * Holds a ticket resolution: an optional author, its content and a modified time. Gson fills it
 * from JSON, and it round-trips through an Android Parcel. The parcel order is author,
 * modifiedTime, content, which differs from the declaration order. Reader and writer must keep
 * that order in step.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ZDResolution() : Parcelable {

    @SerializedName("author")
    var author : ZDResolutionAuthor? = null

    @SerializedName("content")
    var content :String? = null

    @SerializedName("modifiedTime")
    var modifiedTime : String? = null



    /**
     * Follows the parcel order rather than the declaration order: author first, then modifiedTime
     * before content. Swapping the two strings on only one side would exchange their values.
     */
    constructor(parcel: Parcel) : this() {
        // Uses the nested class's loader to rebuild the author. If a null author was written, this
        // returns null.
        author = parcel.readParcelable(ZDResolutionAuthor::class.java.classLoader)
        modifiedTime = parcel.readString()
        content = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(author, flags)
        parcel.writeString(modifiedTime)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDResolution> {
        override fun createFromParcel(parcel: Parcel): ZDResolution {
            return ZDResolution(parcel)
        }

        override fun newArray(size: Int): Array<ZDResolution?> {
            return arrayOfNulls(size)
        }
    }

}
