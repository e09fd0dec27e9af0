/*
 * Holds the full ticket details, mapped from JSON by Gson and extending ZDTicket, so the object
 * can be carried between Android components in a Parcel. The Parcel constructor and writeToParcel
 * work as a pair. Each first hands the inherited part to ZDTicket, then reads or writes its own
 * fields in one fixed sequence. Both sides must keep that same sequence.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * A class denoting the ticket detail.
 *
 */
open class ZDTicketDetail : ZDTicket, Parcelable {


    /**
     * Starts as an empty list, so a new instance never holds null here.
     */
    @SerializedName("sharedDepartments")
    var sharedDepartments = ArrayList<ZDIdTypePair>()

    @SerializedName("secondaryContacts")
    var secondaryContacts = ArrayList<String>()

    @SerializedName("modifiedBy")
    var modifiedBy: String? = null

    @SerializedName("resolution")
    var resolution: String? = null

    /**
     * Using this property raises a compiler warning that suggests cf instead.
     */
    @SerializedName("customFields")
    @Deprecated(level = DeprecationLevel.WARNING, message = "This property will be deprecated soon", replaceWith = ReplaceWith("cf"))
    var customFields: HashMap<String, Any>? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("approvalCount")
    var approvalCount: Int = 0

    @SerializedName("isTrashed")
    var isTrashed: Boolean = false

    @SerializedName("timeEntryCount")
    var timeEntryCount: Int = 0

    @SerializedName("channelRelatedInfo")
    var channelRelatedInfo: ZDChannelRelatedInfo? = null

    @SerializedName("isResponseOverdue")
    var isResponseOverdue: Boolean = false

    @SerializedName("taskCount")
    var taskCount: Int = 0

    @SerializedName("attachmentCount")
    var attachmentCount: Int = 0

    @SerializedName("isDeleted")
    var isDeleted: Boolean = false

    @SerializedName("followerCount")
    var followerCount: Int = 0

    @SerializedName("isFollowing")
    var isFollowing: Boolean = false

    @SerializedName("tagCount")
    var tagCount: Int = 0

    @SerializedName("isSpam")
    var isSpam: Boolean = false

    constructor() : super()
    
    /**
     * super(parcel) must run first because it reads ZDTicket's values, which writeToParcel writes
     * first. After that, each read must match the type and position of its write, or every later
     * field reads the wrong bytes.
     */
    constructor(parcel: Parcel) : super(parcel) {
        modifiedBy = parcel.readString()
        resolution = parcel.readString()
        // This reads the list that writeList stored and casts it without a check. The ZDIdTypePair
        // class loader lets its elements be rebuilt.
        sharedDepartments = parcel.readArrayList(ZDIdTypePair::class.java.classLoader) as ArrayList<ZDIdTypePair>
        // This fills the existing secondaryContacts list in place instead of assigning a new list.
        parcel.readStringList(secondaryContacts)
        // A null map written by writeMap comes back as null, which the nullable cast allows.
        customFields = parcel.readHashMap(HashMap::class.java.classLoader) as HashMap<String, Any>?
        description = parcel.readString()
        approvalCount = parcel.readInt()
        // Each Boolean travels as one byte. Writing true gives 1, and 1 != 0 reads back as true.
        isTrashed = parcel.readByte() != 0.toByte()
        timeEntryCount = parcel.readInt()
        // This gives null if channelRelatedInfo was null when written.
        channelRelatedInfo = parcel.readParcelable(ZDChannelRelatedInfo::class.java.classLoader)
        isResponseOverdue = parcel.readByte() != 0.toByte()
        taskCount = parcel.readInt()
        attachmentCount = parcel.readInt()
        isDeleted = parcel.readByte() != 0.toByte()
        followerCount = parcel.readInt()
        isFollowing = parcel.readByte() != 0.toByte()
        tagCount = parcel.readInt()
        isSpam = parcel.readByte() != 0.toByte()
    }

    /**
     * Returning 0 means the Parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class is written before the subclass fields, the same order in which the Parcel
        // constructor reads them.
        super.writeToParcel(parcel, flags)
        parcel.writeString(modifiedBy)
        parcel.writeString(resolution)
        parcel.writeList(sharedDepartments)
        parcel.writeStringList(secondaryContacts)
        // The map's values must be types that Parcel can write. Any other type makes the write
        // throw.
        parcel.writeMap(customFields)
        parcel.writeString(description)
        parcel.writeInt(approvalCount)
        parcel.writeByte(if (isTrashed) 1 else 0)
        parcel.writeInt(timeEntryCount)
        parcel.writeParcelable(channelRelatedInfo, flags)
        parcel.writeByte(if (isResponseOverdue) 1 else 0)
        parcel.writeInt(taskCount)
        parcel.writeInt(attachmentCount)
        parcel.writeByte(if (isDeleted) 1 else 0)
        parcel.writeInt(followerCount)
        parcel.writeByte(if (isFollowing) 1 else 0)
        parcel.writeInt(tagCount)
        parcel.writeByte(if (isSpam) 1 else 0)
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances. createFromParcel
     * sends the Parcel to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketDetail> {
        override fun createFromParcel(parcel: Parcel): ZDTicketDetail {
            return ZDTicketDetail(parcel)
        }

        /**
         * This returns an array of the requested size with every slot null, ready to be filled by
         * the caller.
         */
        override fun newArray(size: Int): Array<ZDTicketDetail?> {
            return arrayOfNulls(size)
        }
    }
}
