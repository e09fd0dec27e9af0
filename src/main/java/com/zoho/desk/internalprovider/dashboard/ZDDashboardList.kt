/*
 * Holds a list of ZDDashboardDetail entries and the dashboard count from a dashboards response,
 * parsed by Gson and carried through a Parcel. The entries are written first as a Parcelable
 * array, then the count string, and the constructor reads them back in that order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDDashboardList() : Parcelable{

    @SerializedName("data")
    var data: ArrayList<ZDDashboardDetail> = arrayListOf()

    @SerializedName("dashboardsCount")
    var dashboardsCount: String = "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
        parcel.writeString(dashboardsCount)
    }

    constructor(parcel: Parcel) : this() {
        data = parcel.readParcelableArray(ZDReportFolder::class.java.classLoader)!!
                .mapTo(ArrayList()) { it as ZDDashboardDetail }
        // The count stays a String, as in the JSON. A null from the parcel becomes an empty
        // string.
        dashboardsCount = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDashboardList> {
        override fun createFromParcel(parcel: Parcel): ZDDashboardList {
            return ZDDashboardList(parcel)
        }

        override fun newArray(size: Int): Array<ZDDashboardList?> {
            return arrayOfNulls(size)
        }
    }
}
