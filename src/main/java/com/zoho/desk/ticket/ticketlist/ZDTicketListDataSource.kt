/*
 * Holds the state behind one ticket list: the org id, the tickets loaded so far and the query
 * settings. Only orgId is written to a Parcel, so after a round trip ticketList is empty and
 * config is a fresh default build.
 */
package com.zoho.desk.ticket.ticketlist

import android.os.Parcel
import android.os.Parcelable
import app.desk.util.TicketListParams
import com.zoho.desk.provider.tickets.ZDTicket

class ZDTicketListDataSource() : Parcelable {

    var orgId: String = ""
    /**
     * Filled and cleared by the view model's success callback.
     */
    val ticketList = arrayListOf<ZDTicket>()
    var config = TicketListParams.Builder().build()

    /**
     * Reads back the single string writeToParcel writes; a null string becomes "".
     */
    constructor(parcel: Parcel) : this() {
        orgId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketListDataSource> {
        override fun createFromParcel(parcel: Parcel): ZDTicketListDataSource {
            return ZDTicketListDataSource(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketListDataSource?> {
            return arrayOfNulls(size)
        }
    }
}
