/*
 * Wraps a page of report folders under the JSON key data, together with a totalCount string.
 * writeToParcel writes the folder array and then the count. The Parcel constructor reads them in
 * that order, casting each element back to ZDReportFolder and collecting the elements into a new
 * ArrayList.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDReportFolderList() : Parcelable {

    @SerializedName("data")
    var data = ArrayList<ZDReportFolder>()

    @SerializedName("totalCount")
    var totalCount: String = "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
        parcel.writeString(totalCount)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[]; elements are cast one by one.
        data= parcel.readParcelableArray(ZDReportFolder::class.java.classLoader)!!.run { map {it as ZDReportFolder }.toCollection(ArrayList()) }
        // A null count reads back as an empty string, not "0".
        totalCount = parcel.readString() ?: ""
    }

    companion object CREATOR : Parcelable.Creator<ZDReportFolderList> {
        override fun createFromParcel(parcel: Parcel): ZDReportFolderList = ZDReportFolderList(parcel)

        override fun newArray(size: Int): Array<ZDReportFolderList?> = arrayOfNulls(size)
    }
}
