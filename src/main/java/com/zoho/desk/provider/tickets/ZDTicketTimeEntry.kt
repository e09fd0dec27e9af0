package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.threads.ZDTicketsAuthor

/**
 * Gson fills this model by the serialized names. It is also Parcelable, and the parcel carries
 * only the fields written in writeToParcel.
 */
open class ZDTicketTimeEntry() : Parcelable {

    /**
     * <h1>Custom field hash map
     */
    @SerializedName("customFields")
    @Deprecated(message = "This property will be deprecated soon", replaceWith = ReplaceWith("cf"), level = DeprecationLevel.WARNING)
    var customFields: HashMap<String,Any?>? = null

    /**
     * <h1>Custom field hash map
     */
    @SerializedName("cf")
    var cf: HashMap<String,Any?>? = null

    /**
     * <h1>Time entry created date
     */
    @SerializedName("createdTime")
    var createdTime = ""

    /**
     * <h1>Time entry id
     */
    @SerializedName("id")
    var id = ""

    /**
     * <h1>Time entry request charge type
     */
    @SerializedName("requestChargeType")
    var requestChargeType = ""

    /**
     * <h1>Time entry - ticket id
     */
    @SerializedName("requestId")
    var requestId = ""

    /**
     * <h1>Time entry creator id
     */
    @SerializedName("createdBy")
    var createdBy = ""

    /**
     * <h1>Time entry - department id
     */
    @SerializedName("departmentId")
    var departmentId = ""

    /**
     * <h1>Time entry - parent object
     * <h3>This object type of type [ZDIdTypePair] class
     * @see ZDIdTypePair
     */
    @SerializedName("parent")
    var parent = ZDIdTypePair()

    /**
     * <h1>Time entry - owner
     * <h3>Owner of the time entry
     */
    @SerializedName("owner")
    var owner :ZDTicketsAuthor?= null

    /**
     * <h1>Second spent for time entry
     */
    @SerializedName("secondsSpent")
    var secondsSpent :Int? = null

    /**
     * <h1>Execution time for time entry
     */
    @SerializedName("executedTime")
    var executedTime:String? = null

    /**
     * <h1>Minutes spent on time entry
     */
    @SerializedName("minutesSpent")
    var minutesSpent: Int? = null

    /**
     * <h1>Agent cost for an hour on time entry
     */
    @SerializedName("agentCostPerHour")
    var agentCostPerHour:String? = null

    /**
     * <h1>Description of time entry
     */
    @SerializedName("description")
    var description:String? = null

    /**
     * <h1>Hours spent on the time entry
     */
    @SerializedName("hoursSpent")
    var hoursSpent:Int? = null

    /**
     * <h1>Owner id of the time entry
     */
    @SerializedName("ownerId")
    var ownerId:String? = null

    /**
     * <h1>Additional cost on time entry
     */
    @SerializedName("additionalCost")
    var additionalCost:String? = null

    /**
     * <h1>Total cost for the time entry
     */
    @SerializedName("totalCost")
    var totalCost:String? = null

    /**
     * <h1>Invoice id of the time entry
     */
    @SerializedName("invoiceId")
    var invoiceId :String? = null

    /**
     * <h1>Task id of the time entry
     */
    @SerializedName("taskId")
    var taskId :String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in one method must be mirrored in the other, or every later field reads the wrong
     * data.
     */
    constructor(parcel: Parcel) : this() {
        owner = parcel.readParcelable(ZDTicketsAuthor::class.java.classLoader)
        // readValue keeps null distinct from 0 for the nullable Int fields, and the safe cast
        // yields null when the written value was null.
        secondsSpent = parcel.readValue(Int::class.java.classLoader) as? Int
        executedTime = parcel.readString()
        minutesSpent = parcel.readValue(Int::class.java.classLoader) as? Int
        agentCostPerHour = parcel.readString()
        description = parcel.readString()
        hoursSpent = parcel.readValue(Int::class.java.classLoader) as? Int
        ownerId = parcel.readString()
        // Non-null String fields fall back to "" when the parcel holds a null string.
        createdTime = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        requestChargeType = parcel.readString() ?: ""
        additionalCost = parcel.readString()
        totalCost = parcel.readString()
        invoiceId = parcel.readString()
        requestId = parcel.readString() ?: ""
        createdBy = parcel.readString() ?: ""
        departmentId = parcel.readString() ?: ""
        // parent is non-null in this class and is always written, so the non-null assertion holds
        // for parcels produced by writeToParcel.
        parent = parcel.readParcelable(ZDIdTypePair::class.java.classLoader)!!
        taskId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written order must match the read order in the parcel constructor, field for field.
        parcel.writeParcelable(owner, flags)
        parcel.writeValue(secondsSpent)
        parcel.writeString(executedTime)
        parcel.writeValue(minutesSpent)
        parcel.writeString(agentCostPerHour)
        parcel.writeString(description)
        parcel.writeValue(hoursSpent)
        parcel.writeString(ownerId)
        parcel.writeString(createdTime)
        parcel.writeString(id)
        parcel.writeString(requestChargeType)
        parcel.writeString(additionalCost)
        parcel.writeString(totalCost)
        parcel.writeString(invoiceId)
        parcel.writeString(requestId)
        parcel.writeString(createdBy)
        parcel.writeString(departmentId)
        parcel.writeParcelable(parent, flags)
        parcel.writeString(taskId)
    }

    /**
     * Android finds this CREATOR to rebuild instances. newArray returns an array of nulls of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketTimeEntry> {
        override fun createFromParcel(parcel: Parcel): ZDTicketTimeEntry {
            return ZDTicketTimeEntry(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketTimeEntry?> {
            return arrayOfNulls(size)
        }
    }

}
