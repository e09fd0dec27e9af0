/*
 * Holds one community topic as Gson reads it from the JSON keys named in @SerializedName, and lets
 * it pass between Android components as a Parcelable. Gson fills the fields. writeToParcel
 * flattens them, and the CREATOR companion rebuilds an instance through the Parcel constructor,
 * which must read values in exactly the order they were written. Nested ZDTags, ZDAttachment and
 * ZDCreator values go through their own Parcelable code.
 */
package com.zoho.desk.provider.community

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Model of a community topic
 * */
open class ZDCommunityTopic() : Parcelable {

    /**
     * Counts and times such as commentCount and createdTime are kept as strings. Each non-null
     * field starts with a default, and that default stays when the JSON omits its key, because
     * Gson can call the no-arg constructor.
     */
    @SerializedName("categoryId")
    var categoryId: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("label")
    var label: String = ""

    @SerializedName("commentCount")
    var commentCount: String = ""

    @SerializedName("permalink")
    var permalink: String = ""

    @SerializedName("content")
    var content: String = ""

    @SerializedName("followersCount")
    var followersCount: String = ""

    @SerializedName("likeCount")
    var likeCount: String = ""

    @SerializedName("subject")
    var subject: String = ""

    @SerializedName("tag")
    var tag: ArrayList<ZDTags> = arrayListOf()

    @SerializedName("attachments")
    var attachments: ArrayList<ZDAttachment> = arrayListOf()

    @SerializedName("portalUrl")
    var portalUrl: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("viewCount")
    var viewCount: String = ""

    @SerializedName("creator")
    var creator: ZDCreator = ZDCreator()

    /**
     * This is the only nullable string, so a parcel round trip keeps a null here as null instead
     * of turning it into an empty string.
     */
    @SerializedName("bestCommentId")
    var bestCommentId: String? = null

    @SerializedName("notifyMe")
    var notifyMe: Boolean = false

    @SerializedName("isVoted")
    var isVoted: Boolean = false

    @SerializedName("isTicketCreated")
    var isTicketCreated: Boolean = false

    @SerializedName("isModerated")
    var isModerated: Boolean = false

    @SerializedName("isFollowing")
    var isFollowing: Boolean = false

    @SerializedName("isLocked")
    var isLocked: Boolean = false

    @SerializedName("isSticky")
    var isSticky: Boolean = false

    /**
     * Reads fields in the sequence writeToParcel writes them, which is not declaration order:
     * bestCommentId comes after subject, and the lists and creator come last. Reordering one side
     * without the other shifts every later value. Non-null strings fall back to an empty string
     * when the parcel holds null.
     */
    constructor(parcel: Parcel) : this() {
        categoryId = parcel.readString() ?: ""
        createdTime = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        commentCount = parcel.readString() ?: ""
        permalink = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
        followersCount = parcel.readString() ?: ""
        likeCount = parcel.readString() ?: ""
        subject = parcel.readString() ?: ""
        bestCommentId = parcel.readString()
        portalUrl = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        viewCount = parcel.readString() ?: ""
        // Each boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        notifyMe = parcel.readByte() != 0.toByte()
        isVoted = parcel.readByte() != 0.toByte()
        isTicketCreated = parcel.readByte() != 0.toByte()
        isModerated = parcel.readByte() != 0.toByte()
        isFollowing = parcel.readByte() != 0.toByte()
        isLocked = parcel.readByte() != 0.toByte()
        isSticky = parcel.readByte() != 0.toByte()
        // readList appends to the list, which the primary constructor has just left empty, so the
        // result holds only the parceled items. The class loader lets those items be rebuilt as
        // ZDTags and ZDAttachment.
        parcel.readList(tag, ZDTags::class.java.classLoader)
        parcel.readList(attachments, ZDAttachment::class.java.classLoader)
        // A null creator in the parcel is replaced by an empty ZDCreator, so the property stays
        // non-null.
        creator = parcel.readParcelable(ZDCreator::class.java.classLoader) ?: ZDCreator()
    }

    /**
     * @exclude
     * */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(createdTime)
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(label)
        parcel.writeString(commentCount)
        parcel.writeString(permalink)
        parcel.writeString(content)
        parcel.writeString(followersCount)
        parcel.writeString(likeCount)
        parcel.writeString(subject)
        parcel.writeString(bestCommentId)
        parcel.writeString(portalUrl)
        parcel.writeString(id)
        parcel.writeString(viewCount)
        parcel.writeByte(if (notifyMe) 1 else 0)
        parcel.writeByte(if (isVoted) 1 else 0)
        parcel.writeByte(if (isTicketCreated) 1 else 0)
        parcel.writeByte(if (isModerated) 1 else 0)
        parcel.writeByte(if (isFollowing) 1 else 0)
        parcel.writeByte(if (isLocked) 1 else 0)
        parcel.writeByte(if (isSticky) 1 else 0)
        parcel.writeList(tag)
        parcel.writeList(attachments)
        parcel.writeParcelable(creator, flags)
    }

    /**
     * @exclude
     * */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * @exclude
     * */
    companion object CREATOR : Parcelable.Creator<ZDCommunityTopic> {
        /**
         * Always builds the base type, so a subclass instance written to a parcel comes back as a
         * plain ZDCommunityTopic, without any fields the subclass adds.
         */
        override fun createFromParcel(parcel: Parcel): ZDCommunityTopic {
            return ZDCommunityTopic(parcel)
        }

        override fun newArray(size: Int): Array<ZDCommunityTopic?> {
            return arrayOfNulls(size)
        }
    }

}
