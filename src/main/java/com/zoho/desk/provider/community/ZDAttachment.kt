/*
 * Describes one community attachment that Gson fills from JSON and that Android components pass
 * around as a Parcelable. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.zoho.desk.provider.community

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Holds attachment details
 */

open class ZDAttachment() : Parcelable {

        /**
         * ID of an attachment
         */
        @SerializedName("id")
        var id: String = ""

        /**
         * Name of attachment
         */
        @SerializedName("name")
        var name: String = ""

        /**
         * A location.href of attachment which is needed to download
         */
        @SerializedName("href")
        var href: String = ""

        /**
         * Size of attachment
         */
        @SerializedName("size")
        var size: Long = 0

	companion object CREATOR : Parcelable.Creator<ZDAttachment> {
        override fun createFromParcel(parcel: Parcel): ZDAttachment {
            return ZDAttachment(parcel)
        }

        override fun newArray(size: Int): Array<ZDAttachment?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them (id, name, size, href), turning null
     * strings into empty strings.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        size = parcel.readLong()
        href = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order needs the same change in the Parcel constructor, or size would be read
     * from the bytes of a string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeString(href)
    }
}
