/*
 * Describes one attachment's metadata, filled from JSON by Gson and flattened into a Parcel in a
 * fixed field order. The Parcel constructor reads back the same sequence that writeToParcel
 * writes, starting with the size as a long, and CREATOR rebuilds instances from that stream.
 */
package com.zoho.desk.provider.attachments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAttachment() : Parcelable {
    @SerializedName("size")
    var size: Long = 0L

    @SerializedName("name")
    var name: String = ""

    @SerializedName("creatorId")
    var creatorId: String = ""

    @SerializedName("isPublic")
    var isPublic: Boolean = false

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("href")
    var href: String = ""

    constructor(parcel: Parcel) : this() {
        size = parcel.readLong()
        // Any string that comes back null from the Parcel becomes "", so the non-null types hold.
        name = parcel.readString() ?: ""
        creatorId = parcel.readString() ?: ""
        isPublic = parcel.readByte() != 0.toByte()
        createdTime = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        href = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(size)
        parcel.writeString(name)
        parcel.writeString(creatorId)
        // Stored as a single byte, 1 or 0, and read back as true for any nonzero byte.
        parcel.writeByte(if (isPublic) 1.toByte() else 0.toByte())
        parcel.writeString(createdTime)
        parcel.writeString(id)
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAttachment> {
        override fun createFromParcel(parcel: Parcel): ZDAttachment {
            return ZDAttachment(parcel)
        }

        override fun newArray(size: Int): Array<ZDAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
