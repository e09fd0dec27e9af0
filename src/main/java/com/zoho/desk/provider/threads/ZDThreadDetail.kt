/*
 * Extends a conversation thread with its body, attachments, channel info and truncation flags, all
 * mapped from JSON by Gson. Parcelling chains to the parent: writeToParcel writes the parent's
 * fields first and then this class's fields. The Parcel constructor lets super(parcel) take the
 * parent's part before reading the rest in that same order, so a field added here must go at the
 * same place in both methods.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.attachments.ZDAttachment

open class ZDThreadDetail : ZDTicketConversationThread {

    @SerializedName("attachments")
    var attachmentList = ArrayList<ZDAttachment>()
    @SerializedName("content")
    var content = ""
    @SerializedName("attachmentCount")
    var attachmentCount = 0
    @SerializedName("channelRelatedInfo")
    var channelRelatedInfo:ZDChannelRelatedInfo?=null
    @SerializedName("isContentTruncated")
    var isContentTruncated = false
    @SerializedName("isDescriptionThread")
    var isDescriptionThread = false
    @SerializedName("fullContentURL")
    var fullContentURL:String?=null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Passes the ZDAttachment class loader so the list items can be rebuilt, and the cast
        // expects the list written by writeList below.
        attachmentList = parcel.readArrayList(ZDAttachment::class.java.classLoader) as java.util.ArrayList<ZDAttachment>
        content = parcel.readString() ?: ""
        attachmentCount = parcel.readInt()
        channelRelatedInfo = parcel.readParcelable(ZDChannelRelatedInfo::class.java.classLoader)
        // Each boolean travels as one byte written as 1 or 0, so any nonzero byte reads back as
        // true.
        isContentTruncated = parcel.readByte() != 0.toByte()
        isDescriptionThread = parcel.readByte() != 0.toByte()
        fullContentURL = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeList(attachmentList)
        parcel.writeString(content)
        parcel.writeInt(attachmentCount)
        parcel.writeParcelable(channelRelatedInfo, flags)
        parcel.writeByte(if (isContentTruncated) 1 else 0)
        parcel.writeByte(if (isDescriptionThread) 1 else 0)
        parcel.writeString(fullContentURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDThreadDetail> {
        override fun createFromParcel(parcel: Parcel): ZDThreadDetail {
            return ZDThreadDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDThreadDetail?> {
            return arrayOfNulls(size)
        }
    }

}
