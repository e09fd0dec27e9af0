/*
 * Holds the state of a single query: its text, target service, mentioned users, progress and stop
 * flags, and the user's feedback. It implements Parcelable so it can be rebuilt across process or
 * component boundaries. writeToParcel and the Parcel constructor must use the same field order.
 * The nullable feedback is stored as an int, and mentions are stored as a count followed by each
 * mention's fields.
 */
package com.zoho.searchsdk.zia.data

import android.os.Parcel
import android.os.Parcelable

class ZiaQueryObject() : Parcelable{
    var query = ""
    var service = "all"
    var mentionList = mutableListOf<ZiaMentionObject>()
    var fetched  = false
    var failed = false
    var mentionedUserName: String?  = null
    var mentionedUserMailID : String? = null
    /**
     * The value "-1" means no user is mentioned, and clearContactDetails resets the field to it.
     */
    var mentionedUserZuid = "-1"
    var stopped = false
    var summaryStopped = false
    var canRetry = true
    var summaryEnabled = true
    var info = false
    /**
     * @deprecated Use skill responses for rendering decisions
     */
    @Deprecated("Use skill responses for rendering decisions")
    var category = -1
    var isAction = false

    var feedback : Boolean? = null // true -> positive feedback, false -> negative feedback, null -> no feedback

    fun addMention(mentionObject: ZiaMentionObject) {
        mentionList.add(mentionObject)
    }

    /**
     * Resets only the single mentioned-user fields; mentionList keeps its entries.
     */
    fun clearContactDetails(){
        mentionedUserZuid = "-1"
        mentionedUserName = null
        mentionedUserMailID = null
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both. A null query, service or zuid becomes an empty string here, not the
     * property default.
     */
    constructor(parcel: Parcel) : this() {
        query = parcel.readString() ?: ""
        fetched = parcel.readByte() != 0.toByte()
        failed = parcel.readByte() != 0.toByte()
        service = parcel.readString() ?: ""
        mentionedUserName = parcel.readString()
        mentionedUserZuid = parcel.readString() ?: ""
        mentionedUserMailID = parcel.readString()
        category = parcel.readInt()
        stopped = parcel.readByte() != 0.toByte()
        summaryStopped = parcel.readByte() != 0.toByte()
        canRetry = parcel.readByte() != 0.toByte()
        summaryEnabled = parcel.readByte() != 0.toByte()
        info = parcel.readByte() != 0.toByte()
        val feedbackValue = parcel.readInt()
        // Decodes the int written by writeToParcel: 1 gives true, -1 gives null, and 0 or any
        // other value gives false.
        feedback = when (feedbackValue) {
            -1 -> null
            1 -> true
            else -> false
        }
        // Reads the count, then that many mentions. Kotlin evaluates the arguments left to right,
        // so the reads line up with name, zuid, mailID, start, end, and a nullable id.
        repeat(parcel.readInt()) {
            mentionList.add(ZiaMentionObject(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(), parcel.readInt(), parcel.readString()))
        }
        // isAction comes last, after the mention list, matching the write order.
        isAction = parcel.readByte() != 0.toByte()
    }

    /**
     * Sets only these three fields; everything else keeps its default, e.g. canRetry and
     * summaryEnabled stay true.
     */
    constructor(query: String, fetched: Boolean, service: String) : this() {
        this.query = query
        this.fetched = fetched
        this.service = service
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeByte(if (fetched) 1 else 0)
        parcel.writeByte(if (failed) 1 else 0)
        parcel.writeString(service)
        parcel.writeString(mentionedUserName)
        parcel.writeString(mentionedUserZuid)
        parcel.writeString(mentionedUserMailID)
        parcel.writeInt(category)
        parcel.writeByte(if (stopped) 1 else 0)
        parcel.writeByte(if (summaryStopped) 1 else 0)
        parcel.writeByte(if (canRetry) 1 else 0)
        parcel.writeByte(if (summaryEnabled) 1 else 0)
        parcel.writeByte(if (info) 1 else 0)
        // Encodes the three feedback states as -1 for none, 1 for positive and 0 for negative.
        parcel.writeInt(if (feedback == null) -1 else if (feedback == true) 1 else 0)
        // Each mention is written as its size-prefixed fields, in the constructor's order.
        parcel.writeInt(mentionList.size)
        mentionList.forEach { parcel.writeString(it.name); parcel.writeString(it.zuid); parcel.writeString(it.mailID); parcel.writeInt(it.start); parcel.writeInt(it.end); parcel.writeString(it.id) }
        parcel.writeByte(if (isAction) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is what Android uses to rebuild instances; newArray returns an
     * array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ZiaQueryObject> {
        override fun createFromParcel(parcel: Parcel): ZiaQueryObject {
            return ZiaQueryObject(parcel)
        }

        override fun newArray(size: Int): Array<ZiaQueryObject?> {
            return arrayOfNulls(size)
        }
    }
}
