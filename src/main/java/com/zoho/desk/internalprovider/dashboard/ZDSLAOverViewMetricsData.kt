/*
 * Carries six SLA overview totals from JSON into string fields and across Android Parcels. Every
 * total is kept as the text the JSON supplies and starts at "0", so a response that omits a key
 * still leaves a readable value. The Parcel constructor and writeToParcel handle the six strings
 * in one fixed order, so adding, removing or reordering a field needs the same change in both.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDSLAOverViewMetricsData() : Parcelable {
    @SerializedName("totalSlaSuccess")
    var totalSlaSuccess: String = "0"

    @SerializedName("totalSlaViolation")
    var totalSlaViolation: String = "0"

    @SerializedName("totalSlaViolatedTickets")
    var totalSlaViolatedTickets: String = "0"

    @SerializedName("totalFulfillTime")
    var totalFulfillTime: String = "0"

    @SerializedName("totalSlaSucceededTickets")
    var totalSlaSucceededTickets: String = "0"

    @SerializedName("totalBreachTime")
    var totalBreachTime: String = "0"

    constructor(parcel: Parcel) : this() {
        // Reads must follow the write order below exactly, and any null string read here is stored
        // as an empty string.
        totalSlaSuccess = parcel.readString() ?: ""
        totalSlaViolation = parcel.readString() ?: ""
        totalSlaViolatedTickets = parcel.readString() ?: ""
        totalFulfillTime = parcel.readString() ?: ""
        totalSlaSucceededTickets = parcel.readString() ?: ""
        totalBreachTime = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalSlaSuccess)
        parcel.writeString(totalSlaViolation)
        parcel.writeString(totalSlaViolatedTickets)
        parcel.writeString(totalFulfillTime)
        parcel.writeString(totalSlaSucceededTickets)
        parcel.writeString(totalBreachTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSLAOverViewMetricsData> {
        override fun createFromParcel(parcel: Parcel): ZDSLAOverViewMetricsData {
            return ZDSLAOverViewMetricsData(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAOverViewMetricsData?> {
            return arrayOfNulls(size)
        }
    }
}
