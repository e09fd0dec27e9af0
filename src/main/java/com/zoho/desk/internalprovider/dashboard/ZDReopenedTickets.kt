/*
 * Holds reopened-ticket statistics: a list of count entries plus a total and an average, both kept
 * as strings. writeToParcel writes the count array first and then the two strings, and the Parcel
 * constructor reads them back in that same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDReopenedTickets() : Parcelable {

    @SerializedName("ticketCount")
    var ticketCount = ArrayList<ZDTicketsCountData>()

    @SerializedName("totalTicketCount")
    var totalTicketCount: String = "0"

    @SerializedName("avg")
    var avg: String = "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(ticketCount.toTypedArray(), flags)
        parcel.writeString(totalTicketCount)
        parcel.writeString(avg)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[]; elements are cast one by one.
        ticketCount= parcel.readParcelableArray(ZDTicketsCountData::class.java.classLoader)!!.run { map {it as ZDTicketsCountData }.toCollection(ArrayList()) }
        // A null string reads back as an empty string, not the "0" default these fields start
        // with.
        totalTicketCount = parcel.readString() ?: ""
        avg = parcel.readString() ?: ""

    }

    /**
     * CREATOR lets the framework rebuild instances from a Parcel through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ZDReopenedTickets> {
        override fun createFromParcel(parcel: Parcel): ZDReopenedTickets {
            return ZDReopenedTickets(parcel)
        }

        override fun newArray(size: Int): Array<ZDReopenedTickets?> = arrayOfNulls(size)
    }
}
