/*
 * Models a ticket comment by extending ZDConversation with content, timing, visibility, commenter,
 * attachments and mentions, each field mapped from JSON by Gson. Parcelling passes the parent's
 * fields first. writeToParcel calls super before writing its own fields, and the Parcel
 * constructor's super(parcel) reads those fields back before this class reads its own in the same
 * order, so both methods must change together.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.attachments.ZDAttachment

open class ZDTicketConversationComment:ZDConversation,Parcelable {
    @SerializedName("modifiedTime")
    var modifiedTime:String?=null
    @SerializedName("attachments")
    var attachments = ArrayList<ZDAttachment>()
    @SerializedName("encodedContent")
    var encodedContent = ""
    @SerializedName("commentedTime")
    var commentedTime = ""
    @SerializedName("isPublic")
    var `isPublic` = false
    @SerializedName("content")
    var content = ""
    @SerializedName("commenterId")
    var commenterId = ""
    @SerializedName("commenter")
    var commenter: ZDTicketsAuthor?=null
    @SerializedName("contentType")
    var contentType = ""
    @SerializedName("mention")
    var mention = ArrayList<HashMap<String, Any>>()

    constructor() : super()

    /**
     * Only modifiedTime keeps a null from the Parcel, and the other strings fall back to empty.
     */
    constructor(parcel: Parcel) : super(parcel) {
        modifiedTime = parcel.readString()
        attachments = parcel.readArrayList(ZDAttachment::class.java.classLoader) as ArrayList<ZDAttachment>
        encodedContent = parcel.readString() ?: ""
        commentedTime = parcel.readString() ?: ""
        // The byte was written as 1 or 0, so any nonzero value reads as true.
        `isPublic` = parcel.readByte() != 0.toByte()
        content = parcel.readString() ?: ""
        commenterId = parcel.readString() ?: ""
        commenter = parcel.readParcelable(ZDTicketsAuthor::class.java.classLoader)
        contentType = parcel.readString() ?: ""
        // The cast is not checked at runtime, so the element types depend on what writeList stored
        // for each mention map.
        mention = parcel.readArrayList(HashMap::class.java.classLoader) as ArrayList<HashMap<String, Any>>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(modifiedTime)
        parcel.writeList(attachments)
        parcel.writeString(encodedContent)
        parcel.writeString(commentedTime)
        parcel.writeByte(if (`isPublic`) 1 else 0)
        parcel.writeString(content)
        parcel.writeString(commenterId)
        // A null commenter is written as a null marker and comes back as null.
        parcel.writeParcelable(commenter, flags)
        parcel.writeString(contentType)
        parcel.writeList(mention)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<ZDTicketConversationComment> {
        override fun createFromParcel(parcel: Parcel): ZDTicketConversationComment {
            return ZDTicketConversationComment(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketConversationComment?> {
            return arrayOfNulls(size)
        }
    }

}
