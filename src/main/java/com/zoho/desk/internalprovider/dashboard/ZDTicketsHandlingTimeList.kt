/*
 * Holds the ZDTicketsHandlingTimeData rows plus a total ticket count and average handling times,
 * mapped by Gson from JSON, and carries them across Parcels. writeToParcel puts the list first and
 * then three strings, and the Parcel constructor must read them in that same sequence, because a
 * Parcel is read sequentially with no keys.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTicketsHandlingTimeList() : Parcelable {

    @SerializedName("data")
    var data: ArrayList<ZDTicketsHandlingTimeData> = ArrayList()

    @SerializedName("totalTickets")
    var totalTickets: String = "0"

    @SerializedName("totalAvgHandlingTime")
    var totalAvgHandlingTime: String = ""

    @SerializedName("avgHandlingTime")
    var avgHandlingTime: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each element is written with its class name followed by its own three strings, produced
        // by ZDTicketsHandlingTimeData's writeToParcel.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
        parcel.writeString(totalTickets)
        parcel.writeString(totalAvgHandlingTime)
        parcel.writeString(avgHandlingTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    constructor(parcel: Parcel) : this() {
        // Parcel returns a plain Parcelable[], so each element is cast instead of the array
        data = (parcel.readParcelableArray(ZDTicketsHandlingTimeData::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList<ZDTicketsHandlingTimeData>()) { it as ZDTicketsHandlingTimeData }
        // This is read only after the array because the list's bytes come first; a two-row list is
        // fully consumed before totalTickets is read.
        totalTickets = parcel.readString() ?: ""
        totalAvgHandlingTime = parcel.readString() ?: ""
        avgHandlingTime = parcel.readString() ?: ""
    }

    class ParcelCreator : Parcelable.Creator<ZDTicketsHandlingTimeList> {
        override fun createFromParcel(parcel: Parcel): ZDTicketsHandlingTimeList {
            return ZDTicketsHandlingTimeList(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketsHandlingTimeList?> {
            return Array(size) { null }
        }
    }
}
