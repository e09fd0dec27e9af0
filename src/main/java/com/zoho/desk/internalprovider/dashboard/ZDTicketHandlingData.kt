/*
 * Holds one agent's ticket count and average handling time, with the agent's id, name and email,
 * all as strings from JSON. writeToParcel emits five strings in a set order, and the parcel
 * constructor reads them back in that order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDTicketHandlingData():Parcelable {

    constructor(parcel: Parcel) : this() {
        // A null written value reads back as an empty string, so even ticketCount can return as ""
        // rather than its "0" default.
        agentId = parcel.readString() ?: ""
        ticketCount = parcel.readString() ?: ""
        avgHandlingTime = parcel.readString() ?: ""
        agentName = parcel.readString() ?: ""
        email = parcel.readString() ?: ""
    }

    @SerializedName("agentId")
    var agentId:String = ""
    @SerializedName("ticketCount")
    var ticketCount:String = "0"
    @SerializedName("avgHandlingTime")
    var avgHandlingTime:String = ""
    @SerializedName("agentName")
    var agentName:String = ""
    @SerializedName("email")
    var email:String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentId)
        parcel.writeString(ticketCount)
        parcel.writeString(avgHandlingTime)
        parcel.writeString(agentName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        // Zero declares that no file descriptors are among the parcelled contents.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketHandlingData> {
        override fun createFromParcel(parcel: Parcel): ZDTicketHandlingData {
            return ZDTicketHandlingData(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketHandlingData?> {
            return arrayOfNulls(size)
        }
    }
}
