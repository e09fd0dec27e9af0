/*
 * Holds one trend point, a count and a value kept as strings, parsed by Gson from the named keys
 * and parcelled in a fixed order: count, then value.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAnomalyTrendData(): Parcelable{

    @SerializedName("count")
    var count: String="0"

    @SerializedName("value")
    var value: String=""

    constructor(parcel: Parcel) : this() {
        // Null strings read from the parcel become empty strings, so neither field is null
        // afterwards; this read order must match writeToParcel.
        count = parcel.readString()?:""
        value = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAnomalyTrendData> {
        override fun createFromParcel(parcel: Parcel): ZDAnomalyTrendData {
            return ZDAnomalyTrendData(parcel)
        }

        override fun newArray(size: Int): Array<ZDAnomalyTrendData?> {
            return arrayOfNulls(size)
        }
    }

}
