/*
 * Wraps the ticket template list found under the JSON "data" key and lets the whole list travel as
 * a Parcelable. writeToParcel flattens the list into an array, and the parcel constructor rebuilds
 * a fresh ArrayList from it, so both sides must stay array-based.
 */
package com.zoho.desk.provider.tickettemplate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ZDTicketTemplateList() : Parcelable{

    /** <h1>Ticket template data list
     */
    @SerializedName("data")
    var data = arrayListOf<ZDTicketTemplateData>()

    constructor(parcel: Parcel) : this() {
        // The parcel hands back a Parcelable[], so each element is cast on its own
        data = parcel.readParcelableArray(ZDTicketTemplateData::class.java.classLoader)!!
            .mapTo(arrayListOf()) { it as ZDTicketTemplateData }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes an empty array, which reads back as an empty list.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketTemplateList> {
        override fun createFromParcel(parcel: Parcel): ZDTicketTemplateList {
            return ZDTicketTemplateList(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketTemplateList?> {
            return arrayOfNulls(size)
        }
    }
}
