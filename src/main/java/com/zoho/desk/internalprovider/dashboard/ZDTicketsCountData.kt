/*
 * Holds one count row with its value and average handling time, each a string that Gson maps from
 * the JSON keys count, value and avgHandlingTime, and moves it through Parcels. Fields are written
 * and read back in the same fixed order, because a Parcel carries no field names.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTicketsCountData() : Parcelable {

    @SerializedName("count")
    var count: String = "0"

    @SerializedName("value")
    var value: String = ""

    @SerializedName("avgHandlingTime")
    var avgHandlingTime: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(value)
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
        // The read order must match writeToParcel, and a null string from the Parcel is stored as
        // "".
        count = parcel.readString() ?: ""
        value = parcel.readString() ?: ""
        avgHandlingTime = parcel.readString() ?: ""
    }

    class ParcelCreator : Parcelable.Creator<ZDTicketsCountData> {
        override fun createFromParcel(parcel: Parcel): ZDTicketsCountData {
            return ZDTicketsCountData(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketsCountData?> {
            return Array(size) { null }
        }
    }
}
