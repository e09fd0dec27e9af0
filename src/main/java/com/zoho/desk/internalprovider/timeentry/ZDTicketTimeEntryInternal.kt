/*
 * Extends the time entry model with mode, layout, billing type and billable flag, filled by Gson
 * from JSON and carried across Android Parcels. The parcel constructor reads the parent's fields
 * via super(parcel), then these four in the order writeToParcel writes them. CREATOR is what
 * Android calls to rebuild instances.
 */
package com.zoho.desk.internalprovider.timeentry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry

open class ZDTicketTimeEntryInternal: ZDTicketTimeEntry {

    @SerializedName("mode")
    var mode: String = ""

    @SerializedName("layoutId")
    var layoutId: String = ""

    @SerializedName("billingType")
    var billingType: String? = null

    @SerializedName("isBillable")
    var isBillable: Boolean = false

    constructor(): super()

    /**
     * Reads in the order mode, billingType, isBillable, layoutId; any change in this order shifts
     * every later value. Null strings become empty for the non-null fields.
     */
    constructor(parcel: Parcel): super(parcel) {
        mode = parcel.readString() ?: ""
        billingType = parcel.readString()
        // The flag travels as one byte, and any nonzero byte reads as true.
        isBillable = parcel.readByte() != 0.toByte()
        layoutId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(mode)
        parcel.writeString(billingType)
        parcel.writeByte(if (isBillable) 1 else 0)
        parcel.writeString(layoutId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TimeEntryParcelCreator: Parcelable.Creator<ZDTicketTimeEntryInternal> {
        override fun createFromParcel(parcel: Parcel): ZDTicketTimeEntryInternal {
            return ZDTicketTimeEntryInternal(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketTimeEntryInternal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZDTicketTimeEntryInternal> = TimeEntryParcelCreator()
    }

}
