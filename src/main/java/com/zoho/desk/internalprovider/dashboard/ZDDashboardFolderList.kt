/*
 * Wraps a list of ZDDashboardFolder items and a total count, parsed by Gson and carried through a
 * Parcel. The items go into the parcel as a typed Parcelable array and come back as a new
 * ArrayList, followed by the count string.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDDashboardFolderList() : Parcelable {
    @SerializedName("data")
    var data: ArrayList<ZDDashboardFolder> = arrayListOf()

    @SerializedName("totalCount")
    var totalCount: String = "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
        parcel.writeString(totalCount)
    }

    constructor(parcel: Parcel) : this() {
        // The elements are rebuilt with ZDDashboardFolder's class loader and cast back, and this
        // read must come before the count, just as in writeToParcel.
        data = parcel.readParcelableArray(ZDDashboardFolder::class.java.classLoader)!!
                .mapTo(ArrayList()) { it as ZDDashboardFolder }
        totalCount = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDashboardFolderList> {
        override fun createFromParcel(parcel: Parcel): ZDDashboardFolderList {
            return ZDDashboardFolderList(parcel)
        }

        override fun newArray(size: Int): Array<ZDDashboardFolderList?> {
            return arrayOfNulls(size)
        }
    }
}
