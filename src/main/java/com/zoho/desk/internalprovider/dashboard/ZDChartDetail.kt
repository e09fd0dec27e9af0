/*
 * Holds one report's id, its name and three ZDAxisData lists under the keys xaxis, series and
 * yaxis, mapped by Gson and passed on as a Parcelable. The parcel layout is two strings followed
 * by three arrays in the order xaxis, series, yaxis. The constructor reads them back in that
 * order, so swapping two writes would quietly put one list's items into another.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDChartDetail() : Parcelable {

    @SerializedName("reportId")
    var reportId:String = ""

    @SerializedName("reportName")
    var reportName:String = ""

    @SerializedName("xaxis")
    var xaxis = arrayListOf<ZDAxisData>()

    @SerializedName("series")
    var series = arrayListOf<ZDAxisData>()

    @SerializedName("yaxis")
    var yaxis = arrayListOf<ZDAxisData>()

    companion object CREATOR : Parcelable.Creator<ZDChartDetail> {
        override fun createFromParcel(parcel: Parcel): ZDChartDetail {
            return ZDChartDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDChartDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reportId)
        parcel.writeString(reportName)
        // Each list is copied to an array, and an empty list writes an empty array that reads back
        // as an empty list.
        parcel.writeParcelableArray(xaxis.toTypedArray(),flags)
        parcel.writeParcelableArray(series.toTypedArray(),flags)
        parcel.writeParcelableArray(yaxis.toTypedArray(),flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings become empty. Each !! holds because writeToParcel always writes a non-null
     * array for every list.
     */
    constructor(parcel: Parcel) : this() {
        reportId = parcel.readString()?:""
        reportName = parcel.readString()?:""
        // the arrays read back are plain Parcelable[], so each element is cast on its own
        val x = parcel.readParcelableArray(ZDAxisData::class.java.classLoader)!!
        xaxis = x.mapTo(arrayListOf<ZDAxisData>()) { it as ZDAxisData }
        val s = parcel.readParcelableArray(ZDAxisData::class.java.classLoader)!!
        series = s.mapTo(arrayListOf<ZDAxisData>()) { it as ZDAxisData }
        val y = parcel.readParcelableArray(ZDAxisData::class.java.classLoader)!!
        yaxis = y.mapTo(arrayListOf<ZDAxisData>()) { it as ZDAxisData }
    }
}
