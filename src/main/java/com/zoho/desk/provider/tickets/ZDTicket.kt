/*
 * Holds one ticket as Gson fills it from JSON keys named by each @SerializedName, and lets Android
 * pass it between components as a Parcelable. The Parcel constructor and writeToParcel form a
 * pair: the superclass ZDSearch reads or writes its own data first, then this class handles its
 * fields in one fixed sequence that both methods must share. Non-null String fields fall back to
 * "" when the parcel returns null, while nullable fields and nested Parcelable objects keep null.
 * The CREATOR companion rebuilds instances through the Parcel constructor.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.agents.ZDIdNamePair
import com.zoho.desk.provider.blueprint.ZDTicketDetailBluePrint
import com.zoho.desk.provider.contacts.ZDContact
import com.zoho.desk.provider.search.ZDSearch

/**
 * Open, so a subclass adding fields must write them after calling this writeToParcel and read them
 * after this Parcel constructor has run, keeping the stream aligned.
 */
open class ZDTicket : ZDSearch {

    @SerializedName(value = "id")
    var id : String = ""

    @SerializedName(value = "ticketNumber")
    var ticketNumber : String = ""

    @SerializedName(value = "subject")
    var subject : String = ""

    @SerializedName(value = "status")
    var status : String = ""

    @SerializedName(value = "statusType")
    var statusType : String = ""

    @SerializedName(value = "createdTime")
    var createdTime : String = ""

    @SerializedName(value = "departmentId")
    var departmentId : String = ""

    @SerializedName(value = "contactId")
    var contactId : String = ""

    @SerializedName(value = "webUrl")
    var webUrl : String = ""

    @SerializedName(value = "customerResponseTime")
    var customerResponseTime : String = ""

    @SerializedName(value = "layoutId")
    var layoutId : String = ""

    @SerializedName(value = "sentiment")
    var sentiment : String? = null

    @SerializedName(value = "email")
    var email : String? = null

    @SerializedName(value = "phone")
    var phone : String? = null

    @SerializedName(value = "category")
    var category : String? = null

    @SerializedName(value = "subCategory")
    var subCategory : String? = null

    @SerializedName(value = "priority")
    var priority : String? = null

    @SerializedName(value = "channel")
    var channel : String? = null

    @SerializedName(value = "channelCode")
    var channelCode : String? = null

    @SerializedName(value = "dueDate")
    var dueDate : String? = null

    @SerializedName(value = "responseDueDate")
    var responseDueDate : String? = null

    @SerializedName(value = "commentCount")
    var commentCount : Int = 0

    @SerializedName(value = "threadCount")
    var threadCount : Int = 0

    @SerializedName(value = "closedTime")
    var closedTime : String? = null

    @SerializedName(value = "onholdTime")
    var onholdTime : String? = null

    @SerializedName(value = "productId")
    var productId : String? = null

    @SerializedName(value = "assigneeId")
    var assigneeId : String? = null

    @SerializedName(value = "teamId")
    var teamId : String? = null

    @SerializedName(value = "department")
    var department : ZDIdNamePair? = null

    @SerializedName(value = "team")
    var team : ZDTeam? = null

    @SerializedName(value = "contact")
    var contact : ZDContact? = null

    @SerializedName(value = "assignee")
    var assignee : ZDAssignee? = null

    @SerializedName(value = "product")
    var product : ZDTicketProduct? = null

    @SerializedName(value = "layout")
    var layout : ZDTicketLayout? = null

    @SerializedName(value = "lastThread")
    var lastThread : ZDLastThread? = null

    @SerializedName(value = "source")
    var source : ZDSource? = null

    @SerializedName(value = "isRead")
    var isRead : Boolean = false

    @SerializedName(value = "blueprint")
    var blueprint : ZDTicketDetailBluePrint? = null

    @SerializedName(value = "accountId")
    var accountId : String? = null

    @SerializedName(value = "niceUrl")
    var niceUrl : String? = null

    @SerializedName(value = "classification")
    var classification : String? = null

    /**
     * The Kotlin name differs from the JSON key, so JSON "modifiedTime" lands in modifiedDateTime.
     */
    @SerializedName(value = "modifiedTime")
    var modifiedDateTime : String? = null

    /**
     * Holds keys with values of any type; when parcelled, each value must be a type Parcel can
     * write as a value, or writeToParcel fails at run time.
     */
    @SerializedName(value = "cf")
    var cf : HashMap<String, Any?>? = null



    /**
     * Gson can build objects through this no-arg constructor, so the field initializers stay in
     * place for keys missing from the JSON, e.g. a response without "commentCount" leaves it at 0.
     */
    constructor() : super()

    /**
     * Reads must follow writeToParcel exactly, field by field and type by type; swapping two reads
     * or adding a field to only one side shifts every later value.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // A null written for a non-null String comes back as null, so the elvis keeps the field
        // non-null by storing "" instead.
        id = parcel.readString() ?: ""
        ticketNumber = parcel.readString() ?: ""
        sentiment = parcel.readString()
        email = parcel.readString()
        phone = parcel.readString()
        subject = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
        statusType = parcel.readString() ?: ""
        createdTime = parcel.readString() ?: ""
        category = parcel.readString()
        subCategory = parcel.readString()
        priority = parcel.readString()
        channel = parcel.readString()
        channelCode = parcel.readString()
        dueDate = parcel.readString()
        responseDueDate = parcel.readString()
        // Ints are stored raw with no null marker, so the two counts always round-trip, with 0 as
        // the default.
        commentCount = parcel.readInt()
        threadCount = parcel.readInt()
        closedTime = parcel.readString()
        onholdTime = parcel.readString()
        departmentId = parcel.readString() ?: ""
        contactId = parcel.readString() ?: ""
        productId = parcel.readString()
        assigneeId = parcel.readString()
        teamId = parcel.readString()
        // Each nested object is read with its own class loader; a null written by writeParcelable
        // reads back as null here.
        department = parcel.readParcelable(ZDIdNamePair::class.java.classLoader)
        team = parcel.readParcelable(ZDTeam::class.java.classLoader)
        contact = parcel.readParcelable(ZDContact::class.java.classLoader)
        assignee = parcel.readParcelable(ZDAssignee::class.java.classLoader)
        product = parcel.readParcelable(ZDTicketProduct::class.java.classLoader)
        layout = parcel.readParcelable(ZDTicketLayout::class.java.classLoader)
        webUrl = parcel.readString() ?: ""
        lastThread = parcel.readParcelable(ZDLastThread::class.java.classLoader)
        source = parcel.readParcelable(ZDSource::class.java.classLoader)
        customerResponseTime = parcel.readString() ?: ""
        // The flag is stored as one byte: 1 becomes true and 0 becomes false, and any other
        // non-zero byte would also read as true.
        isRead = parcel.readByte() != 0.toByte()
        layoutId = parcel.readString() ?: ""
        blueprint = parcel.readParcelable(ZDTicketDetailBluePrint::class.java.classLoader)
        accountId = parcel.readString()
        niceUrl = parcel.readString()
        classification = parcel.readString()
        modifiedDateTime = parcel.readString()
        // readHashMap returns an untyped map, so the cast to HashMap<String, Any?>? is not
        // checked; a map written as null comes back as null.
        cf = parcel.readHashMap(HashMap::class.java.classLoader) as HashMap<String, Any?>?
    }

    /**
     * Writes in the same sequence the Parcel constructor reads, after the superclass data; any new
     * field needs a matching read at the same position there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(ticketNumber)
        parcel.writeString(sentiment)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(subject)
        parcel.writeString(status)
        parcel.writeString(statusType)
        parcel.writeString(createdTime)
        parcel.writeString(category)
        parcel.writeString(subCategory)
        parcel.writeString(priority)
        parcel.writeString(channel)
        parcel.writeString(channelCode)
        parcel.writeString(dueDate)
        parcel.writeString(responseDueDate)
        parcel.writeInt(commentCount)
        parcel.writeInt(threadCount)
        parcel.writeString(closedTime)
        parcel.writeString(onholdTime)
        parcel.writeString(departmentId)
        parcel.writeString(contactId)
        parcel.writeString(productId)
        parcel.writeString(assigneeId)
        parcel.writeString(teamId)
        parcel.writeParcelable(department, flags)
        parcel.writeParcelable(team, flags)
        parcel.writeParcelable(contact, flags)
        parcel.writeParcelable(assignee, flags)
        parcel.writeParcelable(product, flags)
        parcel.writeParcelable(layout, flags)
        parcel.writeString(webUrl)
        parcel.writeParcelable(lastThread, flags)
        parcel.writeParcelable(source, flags)
        parcel.writeString(customerResponseTime)
        // Parcel has no boolean writer used here, so isRead goes out as byte 1 or 0 to match the
        // readByte check in the constructor.
        parcel.writeByte(if (isRead) 1 else 0)
        parcel.writeString(layoutId)
        parcel.writeParcelable(blueprint, flags)
        parcel.writeString(accountId)
        parcel.writeString(niceUrl)
        parcel.writeString(classification)
        parcel.writeString(modifiedDateTime)
        // writeMap writes each entry's key and value with Parcel's generic value encoding, which
        // readHashMap reverses in the constructor.
        parcel.writeMap(cf)
    }

    /**
     * Returns 0 because nothing written here is flagged as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static member named CREATOR on a Parcelable class; naming the companion
     * CREATOR exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicket> {
        override fun createFromParcel(parcel: Parcel): ZDTicket {
            return ZDTicket(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework then fills
         * with unparcelled tickets.
         */
        override fun newArray(size: Int): Array<ZDTicket?> {
            return arrayOfNulls(size)
        }
    }
}
