/*
 * Holds a contact's ticket statistics as Gson-mapped fields and lets the object travel in an
 * Android Parcel. Each counter is kept as a String that defaults to "0", next to a nested
 * ZDCustomerHappiness and a per-channel count map. The parcel form holds only the ten string
 * counters, and the Parcel constructor reads them back in the order writeToParcel wrote them.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public open class ZDContactStatistics() : Parcelable {
    @SerializedName("customerHappiness")
    public var customerHappiness: ZDCustomerHappiness? = null

    @SerializedName("openTickets")
    public var openTickets: String = "0"

    @SerializedName("firstResponseTime")
    public var firstResponseTime: String = "0"

    @SerializedName("spamTickets")
    public var spamTickets: String = "0"

    @SerializedName("resolutionTime")
    public var resolutionTime: String = "0"

    @SerializedName("escalatedTickets")
    public var escalatedTickets: String = "0"

    @SerializedName("onholdTickets")
    public var onholdTickets: String = "0"

    @SerializedName("responseTime")
    public var responseTime: String = "0"

    @SerializedName("overdueTickets")
    public var overdueTickets: String = "0"

    @SerializedName("totalTickets")
    public var totalTickets: String = "0"

    @SerializedName("closedTickets")
    public var closedTickets: String = "0"

    @SerializedName("channelWiseCount")
    public var channelWiseCount: HashMap<String ,String>? = null

    /**
     * Reads the counters in exactly the order writeToParcel writes them, firstResponseTime first
     * and overdueTickets last. Any field added or moved must change both methods in the same way,
     * or every later value lands in the wrong property. A null read becomes an empty string, not
     * the "0" default.
     */
    public constructor(parcel: Parcel) : this() {
        firstResponseTime = parcel.readString() ?: ""
        openTickets = parcel.readString() ?: ""
        responseTime = parcel.readString() ?: ""
        spamTickets = parcel.readString() ?: ""
        totalTickets = parcel.readString() ?: ""
        closedTickets = parcel.readString() ?: ""
        resolutionTime = parcel.readString() ?: ""
        escalatedTickets = parcel.readString() ?: ""
        onholdTickets = parcel.readString() ?: ""
        overdueTickets = parcel.readString() ?: ""
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the sequence that the Parcel constructor replays.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstResponseTime)
        parcel.writeString(openTickets)
        parcel.writeString(responseTime)
        parcel.writeString(spamTickets)
        parcel.writeString(totalTickets)
        parcel.writeString(closedTickets)
        parcel.writeString(resolutionTime)
        parcel.writeString(escalatedTickets)
        parcel.writeString(onholdTickets)
        parcel.writeString(overdueTickets)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDContactStatistics> {
        override fun createFromParcel(parcel: Parcel): ZDContactStatistics {
            return ZDContactStatistics(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ZDContactStatistics?> {
            return arrayOfNulls(size)
        }
    }
}
