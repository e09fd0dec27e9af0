/*
 * Holds four call-count strings for missed and answered, inbound and outbound calls, plus value
 * and agentId. Gson reads each one from the JSON key of the same name. All six strings cross a
 * Parcel in one fixed order. writeToParcel writes them in that order and the Parcel constructor
 * reads them back in the same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDCallCountMetricsData() : Parcelable {

    /**
     * With the no-argument constructor, the four counts start as "0" and value and agentId start
     * as "", so a key missing from the JSON keeps these defaults.
     */
    @SerializedName("outboundMissed")
    var outboundMissed = "0"

    @SerializedName("inboundMissed")
    var inboundMissed = "0"

    @SerializedName("outboundAnswered")
    var outboundAnswered = "0"

    @SerializedName("inboundAnswered")
    var inboundAnswered = "0"

    @SerializedName("value")
    var value = ""

    @SerializedName("agentId")
    var agentId = ""


    constructor(parcel: Parcel) : this() {
        // A null string from the parcel becomes "" here, not the "0" default, so a count that was
        // null before parcelling comes back empty.
        outboundMissed = parcel.readString() ?: ""
        inboundMissed = parcel.readString() ?: ""
        outboundAnswered = parcel.readString() ?: ""
        inboundAnswered = parcel.readString() ?: ""
        value = parcel.readString() ?: ""
        agentId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each string must keep its place in this order, which matches the reads in the Parcel
        // constructor; swapping two lines would swap their values after a round trip.
        parcel.writeString(outboundMissed)
        parcel.writeString(inboundMissed)
        parcel.writeString(outboundAnswered)
        parcel.writeString(inboundAnswered)
        parcel.writeString(value)
        parcel.writeString(agentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDCallCountMetricsData> {
        override fun createFromParcel(parcel: Parcel): ZDCallCountMetricsData {
            return ZDCallCountMetricsData(parcel)
        }

        override fun newArray(size: Int): Array<ZDCallCountMetricsData?> {
            return arrayOfNulls(size)
        }
    }

}
