/*
 * Carries channel details for a thread: whether the topic is deleted, the forum status, a source
 * link and the topic type, each filled by Gson from its named key. The three strings stay null
 * until set, and isTopicDeleted starts as false.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDChannelRelatedInfo():Parcelable{
    @SerializedName("isTopicDeleted")
    var isTopicDeleted=false
    @SerializedName("forumStatus")
    var forumStatus:String?=null
    @SerializedName("sourceLink")
    var sourceLink:String?=null
    @SerializedName("topicType")
    var topicType:String?=null

    constructor(parcel: Parcel) : this() {
        // The boolean is stored as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        isTopicDeleted = parcel.readByte() != 0.toByte()
        forumStatus = parcel.readString()
        sourceLink = parcel.readString()
        topicType = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isTopicDeleted) 1 else 0)
        parcel.writeString(forumStatus)
        parcel.writeString(sourceLink)
        parcel.writeString(topicType)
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
