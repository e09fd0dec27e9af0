/*
 * Carries SLA totals plus a per-group breakdown, mapped by Gson and passed between components as a
 * Parcel. Five totals are written as strings before the list of ZDSLAMetricsDetailData, and the
 * Parcel constructor reads them back in the same order. Any new field must go at the same position
 * in both.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDSLAMetricsData () : Parcelable {

    @SerializedName("totalSlaSuccess")
    var totalSlaSuccess :String = "0"
    @SerializedName("totalSlaViolation")
    var totalSlaViolation :String = "0"
    @SerializedName("groupedBy")
    var groupedBy :String = ""
    @SerializedName("totalFulfillTime")
    var totalFulfillTime :String = "0"
    @SerializedName("totalBreachTime")
    var totalBreachTime :String = "0"
    @SerializedName("slaMetricsData")
    var slaMetricsData : ArrayList<ZDSLAMetricsDetailData> = ArrayList()

    constructor(source:Parcel) : this() {
        // Totals are kept as strings; a null read from the stream becomes an empty string rather
        // than the "0" default.
        totalSlaSuccess = source.readString()?:""
        totalSlaViolation = source.readString()?:""
        groupedBy = source.readString()?:""
        totalFulfillTime = source.readString()?:""
        totalBreachTime = source.readString()?:""
        // readParcelableArray returns a plain Parcelable[], so each element is cast on its own
        slaMetricsData = source.readParcelableArray(ZDSLAMetricsDetailData::class.java.classLoader)!!
            .mapTo(ArrayList<ZDSLAMetricsDetailData>()) { it as ZDSLAMetricsDetailData }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest:Parcel,flags:Int) = with(dest) {
        writeString(totalSlaSuccess)
        writeString(totalSlaViolation)
        writeString(groupedBy)
        writeString(totalFulfillTime)
        writeString(totalBreachTime)
        // The list goes last as an array in which each element writes itself; an empty list reads
        // back as an empty list.
        writeParcelableArray(slaMetricsData.toTypedArray(),flags)
    }
    companion object CREATOR : Parcelable.Creator<ZDSLAMetricsData> {
        override fun createFromParcel(source:Parcel): ZDSLAMetricsData = ZDSLAMetricsData(source)
        override fun newArray(size:Int): Array<ZDSLAMetricsData?> = arrayOfNulls(size)
    }
}
