/*
 * Carries a report's id, name and department id, mapped from JSON by Gson. It moves across Android
 * components as a Parcelable, writing and reading its three strings in the same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDFolderReport() : Parcelable {

    @SerializedName("departmentId")
    var departmentId: String = "0"

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    constructor(parcel: Parcel) : this() {
        // If readString yields null, departmentId becomes an empty string, not the "0" the field
        // starts with.
        departmentId = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentId)
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDFolderReport> {
        override fun createFromParcel(parcel: Parcel): ZDFolderReport {
            return ZDFolderReport(parcel)
        }

        override fun newArray(size: Int): Array<ZDFolderReport?> {
            return arrayOfNulls(size)
        }
    }
}
