/*
 * Describes one point of a dashboard series: a time range given by fromTime and toTime, a value,
 * and positive, neutral and negative counts, all as strings taken straight from JSON.
 * writeToParcel writes the six fields in one order, and the parcel constructor must read them in
 * that same order, since a Parcel carries no field names.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDSeriesDetail() : Parcelable {

    constructor(parcel: Parcel) : this() {
        // Any null read is replaced by an empty string, so a parcelled copy never holds null, even
        // where the field default is "0".
        positiveCount = parcel.readString() ?: ""
        fromTime = parcel.readString() ?: ""
        neutralCount = parcel.readString() ?: ""
        value = parcel.readString() ?: ""
        toTime = parcel.readString() ?: ""
        negativeCount = parcel.readString() ?: ""
    }

    @SerializedName("positiveCount")
    var positiveCount: String = "0"

    @SerializedName("fromTime")
    var fromTime: String = ""

    @SerializedName("neutralCount")
    var neutralCount: String = "0"

    @SerializedName("value")
    var value: String = ""

    @SerializedName("toTime")
    var toTime: String = ""

    @SerializedName("negativeCount")
    var negativeCount: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(positiveCount)
        parcel.writeString(fromTime)
        parcel.writeString(neutralCount)
        parcel.writeString(value)
        parcel.writeString(toTime)
        parcel.writeString(negativeCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSeriesDetail> {
        override fun createFromParcel(parcel: Parcel): ZDSeriesDetail {
            return ZDSeriesDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDSeriesDetail?> {
            return arrayOfNulls(size)
        }
    }
}
