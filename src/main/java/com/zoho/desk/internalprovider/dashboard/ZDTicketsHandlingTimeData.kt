/*
 * Holds a ticket count for one status with its average handling time, each a string that Gson maps
 * from the JSON keys count, status and avgHandlingTime, and moves it through Parcels as three
 * strings in a fixed order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTicketsHandlingTimeData() : Parcelable {

    @SerializedName("count")
    var count: String = "0"

    @SerializedName("status")
    var status: String = ""

    @SerializedName("avgHandlingTime")
    var avgHandlingTime: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(status)
        parcel.writeString(avgHandlingTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * Reads in writing order: "4", "Open" and "2" written in that order come back as count 4,
     * status Open and avgHandlingTime 2, and swapping these lines would swap the fields.
     */
    constructor(parcel: Parcel) : this() {
        count = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
        avgHandlingTime = parcel.readString() ?: ""

    }

    class ParcelCreator : Parcelable.Creator<ZDTicketsHandlingTimeData> {
        override fun createFromParcel(parcel: Parcel): ZDTicketsHandlingTimeData {
            return ZDTicketsHandlingTimeData(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketsHandlingTimeData?> {
            return Array(size) { null }
        }
    }
}
