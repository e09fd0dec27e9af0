/*
 * Holds a status paired with a time string, read by Gson from the JSON keys "Status" and "Time".
 * It crosses an Android Parcel as two strings, written and read in the same order.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDStatusVsTime() : Parcelable{

    @SerializedName("Status")
    var Status: String? = ""
    @SerializedName("Time")
    var Time: String? = ""

    /**
     * Reads fields in the order writeToParcel wrote them, and a null written string comes back as
     * null.
     */
    constructor(parcel: Parcel) : this() {
        Status = parcel.readString()
        Time = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Status)
        parcel.writeString(Time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDStatusVsTime> {
        override fun createFromParcel(parcel: Parcel): ZDStatusVsTime {
            return ZDStatusVsTime(parcel)
        }

        override fun newArray(size: Int): Array<ZDStatusVsTime?> {
            return arrayOfNulls(size)
        }
    }

}
