/*
 * Pairs an id with a departmentId, filled from JSON by Gson and passed between components as a
 * Parcelable of two strings.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDIMDeskDepartment() : Parcelable {

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("departmentId")
    var departmentId: String? = ""

    /**
     * Both values are strings, so the read order must match the write order exactly, or id and
     * departmentId swap without any error.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        departmentId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(departmentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDIMDeskDepartment> {
        override fun createFromParcel(parcel: Parcel): ZDIMDeskDepartment {
            return ZDIMDeskDepartment(parcel)
        }

        override fun newArray(size: Int): Array<ZDIMDeskDepartment?> {
            return arrayOfNulls(size)
        }
    }
}
