/*
 * Holds one tag as four strings that Gson fills: its ticket count, name, type and id. It is
 * Parcelable so it can be passed inside the tag list classes. The strings are written and read in
 * one fixed order: ticketCount, name, tagType, id.
 */
package com.zoho.desk.provider.tags

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDTagsData() :Parcelable{
    @SerializedName("ticketCount")
    var ticketCount : String ="0"
    @SerializedName("name")
    var name : String =""
    @SerializedName("tagType")
    var tagType : String =""
    @SerializedName("id")
    var id : String =""

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes "", not the "0" default that applies when the
        // JSON has no value.
        ticketCount = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        tagType = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketCount)
        parcel.writeString(name)
        parcel.writeString(tagType)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<ZDTagsData> {
        override fun createFromParcel(parcel: Parcel): ZDTagsData {
            return ZDTagsData(parcel)
        }

        override fun newArray(size: Int): Array<ZDTagsData?> {
            return arrayOfNulls(size)
        }
    }
}
