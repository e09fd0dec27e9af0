/*
 * Holds one anomaly reading for a time window, parsed by Gson from the named JSON keys, and
 * flattens it into a Parcel. The Parcel constructor must read count, fromTime, value, toTime and
 * anomaly in exactly the order writeToParcel writes them, or every later field shifts onto the
 * wrong value.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAnomalyCurrentData(): Parcelable {

    @SerializedName("count")
    var count: String="0"

    @SerializedName("fromTime")
    var fromTime: String=""

    @SerializedName("value")
    var value: String=""

    @SerializedName("toTime")
    var toTime: String=""

    @SerializedName("anomaly")
    var anomaly: Boolean=false

    constructor(parcel: Parcel) : this() {
        // Each string falls back to an empty string when the parcel holds null, so no field is
        // null after unparcelling.
        count = parcel.readString()?:""
        fromTime = parcel.readString()?:""
        value = parcel.readString()?:""
        toTime = parcel.readString()?:""
        anomaly = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(fromTime)
        parcel.writeString(value)
        parcel.writeString(toTime)
        // The anomaly flag goes last as one byte (1 or 0), matching the final readByte in the
        // Parcel constructor.
        parcel.writeByte(if (anomaly) 1 else 0)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAnomalyCurrentData> {
        override fun createFromParcel(parcel: Parcel): ZDAnomalyCurrentData {
            return ZDAnomalyCurrentData(parcel)
        }

        override fun newArray(size: Int): Array<ZDAnomalyCurrentData?> {
            return arrayOfNulls(size)
        }
    }
}
