/*
 * Holds channel details for a ticket that Gson reads from JSON: a deleted-topic flag and four
 * optional strings. The same object can be flattened into an Android Parcel and rebuilt from one.
 * The parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * routes unmarshalling to that constructor.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ZDChannelRelatedInfo() : Parcelable {

    @SerializedName("isTopicDeleted")
    var isTopicDeleted : Boolean = false

    @SerializedName("forumStatus")
    var forumStatus : String? =  null

    @SerializedName("sourceLink")
    var sourceLink : String? =  null

    @SerializedName("topicType")
    var topicType : String? =  null

    @SerializedName("topicId")
    var topicId : String? =  null
    



    /**
     * Reads the fields in the write order: flag byte, forumStatus, sourceLink, topicType, topicId.
     * Reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        // The flag travels as one byte. Any nonzero byte is true, so a written 1 comes back true
        // and 0 comes back false.
        isTopicDeleted = parcel.readByte() != 0.toByte()
        forumStatus = parcel.readString()
        sourceLink = parcel.readString()
        topicType = parcel.readString()
        topicId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 because the reader expects a single byte here.
        parcel.writeByte(if (isTopicDeleted) 1 else 0)
        parcel.writeString(forumStatus)
        parcel.writeString(sourceLink)
        parcel.writeString(topicType)
        parcel.writeString(topicId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDChannelRelatedInfo> {
        override fun createFromParcel(parcel: Parcel): ZDChannelRelatedInfo {
            return ZDChannelRelatedInfo(parcel)
        }

        override fun newArray(size: Int): Array<ZDChannelRelatedInfo?> {
            return arrayOfNulls(size)
        }
    }

}
