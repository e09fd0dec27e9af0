/*
 * Models one ticket conversation thread: Gson fills its fields from JSON using the @SerializedName
 * keys, and Android moves it between components as a Parcelable. The ZDConversation superclass
 * handles its own fields first: writeToParcel calls the superclass writer before writing anything,
 * and the Parcel constructor calls super(parcel) before reading anything. The subclass fields then
 * follow in one fixed order, and the reader must use exactly the same order as the writer. Adding,
 * removing or reordering a field in only one of the two methods shifts every value read after it.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open  class ZDTicketConversationThread : ZDConversation {
    @SerializedName("hasAttach")
    var hasAttach: Boolean? = false

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("direction")
    var direction: String = ""

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("createdTime")
    var createdTime: String = ""

    /**
     * The JSON key here is fromEmailAddress, not from.
     */
    @SerializedName("fromEmailAddress")
    var from: String? = null

    @SerializedName("status")
    var status: String = ""

    @SerializedName("author")
    var author: ZDTicketsAuthor? = null

    @SerializedName("scheduleInfo")
    var scheduleInfo: ZDScheduleInfo? = null

    /**
     * The JSON key visibility is stored in threadVisibility.
     */
    @SerializedName("visibility")
    var threadVisibility: String? = null

    @SerializedName("to")
    var to: String? = null

    @SerializedName("isForward")
    var isForward: Boolean? = false

    @SerializedName("bcc")
    var bcc: String? = null

    @SerializedName("responderId")
    var responderId: String? = null

    @SerializedName("cc")
    var cc: String? = null

    @SerializedName("facebookProfile")
    var facebookProfile: String? = null

    @SerializedName("twitterProfile")
    var twitterProfile: String? = null

    @SerializedName("phoneno")
    var phoneNo: String? = null

    @SerializedName("replyTo")
    var replyTo: String? = null

    @SerializedName("actions")
    var actions: ArrayList<ZDThreadAction> = ArrayList()

    @SerializedName("readReceipts")
    var readReceiptList: ArrayList<ZDReadReceipts>? = ArrayList()

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // writeValue records a type tag, so a null Boolean survives the round trip. The as? cast
        // yields null rather than throwing if the value read is not a Boolean.
        hasAttach = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        channel = parcel.readString()
        // If the parcel holds null, the value falls back to "", so this property stays non-null.
        direction = parcel.readString() ?: ""
        summary = parcel.readString()
        createdTime = parcel.readString() ?: ""
        from = parcel.readString()
        status = parcel.readString() ?: ""
        author = parcel.readParcelable(ZDTicketsAuthor::class.java.classLoader)
        scheduleInfo = parcel.readParcelable(ZDScheduleInfo::class.java.classLoader)
        threadVisibility = parcel.readString()
        to = parcel.readString()
        isForward = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        bcc = parcel.readString()
        responderId = parcel.readString()
        cc = parcel.readString()
        facebookProfile = parcel.readString()
        twitterProfile = parcel.readString()
        phoneNo = parcel.readString()
        replyTo = parcel.readString()
        // readArrayList fills a new list using the given class loader, and the cast then gives it
        // the declared element type.
        actions = parcel.readArrayList(ZDThreadAction::class.java.classLoader) as ArrayList<ZDThreadAction>
        // The safe cast leaves readReceiptList null if the parcel held a null list.
        readReceiptList = parcel.readArrayList(ZDReadReceipts::class.java.classLoader) as? ArrayList<ZDReadReceipts>
    }

    /**
     * This write order must match the reads in the Parcel constructor field for field. For
     * example, if bcc and cc were swapped here but not there, the two values would come back
     * exchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(hasAttach)
        parcel.writeString(channel)
        parcel.writeString(direction)
        parcel.writeString(summary)
        parcel.writeString(createdTime)
        parcel.writeString(from)
        parcel.writeString(status)
        parcel.writeParcelable(author, flags)
        parcel.writeParcelable(scheduleInfo, flags)
        parcel.writeString(threadVisibility)
        parcel.writeString(to)
        parcel.writeValue(isForward)
        parcel.writeString(bcc)
        parcel.writeString(responderId)
        parcel.writeString(cc)
        parcel.writeString(facebookProfile)
        parcel.writeString(twitterProfile)
        parcel.writeString(phoneNo)
        parcel.writeString(replyTo)
        parcel.writeList(actions)
        parcel.writeList(readReceiptList)
    }

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketConversationThread> {
        override fun createFromParcel(parcel: Parcel): ZDTicketConversationThread {
            return ZDTicketConversationThread(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketConversationThread?> {
            return arrayOfNulls(size)
        }
    }
}
