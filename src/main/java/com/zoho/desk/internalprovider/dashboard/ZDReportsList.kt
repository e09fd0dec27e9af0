/*
 * Wraps a list of reports and their count for Gson mapping and Parcel transport; the list is
 * written as a Parcelable array before the count and is read back in that order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDReportsList() : Parcelable {
    @SerializedName("data")
    var data:ArrayList<ZDReports> = ArrayList<ZDReports>()
    @SerializedName("reportsCount")
    var reportsCount:String = "0"

    constructor(source:Parcel) : this() {
        // readParcelableArray returns a plain Parcelable[], so each element is cast on its own
        data = source.readParcelableArray(ZDReportFolder::class.java.classLoader)!!
            .mapTo(ArrayList<ZDReports>()) { it as ZDReports }
        // A null count read from the stream becomes an empty string, not the "0" default.
        reportsCount = source.readString()?:""
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest:Parcel,flags:Int) = with(dest) {
        // An empty list writes a zero-length array, which reads back as an empty list.
        writeParcelableArray(data.toTypedArray(),flags)
        writeString(reportsCount)
    }
    companion object CREATOR : Parcelable.Creator<ZDReportsList> {
        override fun createFromParcel(source:Parcel): ZDReportsList = ZDReportsList(source)
        override fun newArray(size:Int): Array<ZDReportsList?> = arrayOfNulls(size)
    }
}
