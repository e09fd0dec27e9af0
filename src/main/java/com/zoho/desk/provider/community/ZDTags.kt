/*
 * Holds one tag of a community topic, a name and a permalink, and is parceled as an element of the
 * topic's tag list.
 */
package com.zoho.desk.provider.community

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Tag of a community topic
 * */
open class ZDTags() : Parcelable {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("permalink")
    var permalink: String = ""

    /**
     * Reads name before permalink to match writeToParcel, and a null string in the parcel becomes
     * an empty string.
     */
    constructor(parcel: Parcel) : this() {
        this.name = parcel.readString() ?: ""
        this.permalink = parcel.readString() ?: ""
    }

    /**
     * @exclude
     * */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(permalink)
    }

    /**
     * @exclude
     * */
    override fun describeContents(): Int {
        // Zero means none of the written values is a file descriptor.
        return 0
    }

    /**
     * @exclude
     * */
    companion object CREATOR : Parcelable.Creator<ZDTags> {
        override fun createFromParcel(parcel: Parcel): ZDTags {
            return ZDTags(parcel)
        }

        override fun newArray(size: Int): Array<ZDTags?> {
            return arrayOfNulls(size)
        }
    }

}
