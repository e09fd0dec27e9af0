/*
 * Carries a chart's name and url, read from JSON by Gson and passed between Android components as
 * a Parcelable. The two strings are written in the same order the Parcel constructor reads them
 * back.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDChartData() : Parcelable {

    @SerializedName("chartName")
    var chartName:String = ""

    @SerializedName("url")
    var url:String = ""

    companion object CREATOR : Parcelable.Creator<ZDChartData> {
        override fun createFromParcel(parcel: Parcel): ZDChartData {
            return ZDChartData(parcel)
        }

        override fun newArray(size: Int): Array<ZDChartData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chartName)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads chartName before url to match writeToParcel, and a null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        chartName = parcel.readString()?:""
        url = parcel.readString()?:""
    }
}
