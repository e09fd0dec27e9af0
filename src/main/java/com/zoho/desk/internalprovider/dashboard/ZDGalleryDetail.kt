/*
 * Holds a department id, agent id, duration, start date and end date as plain strings, mapped from
 * JSON by Gson and sent through a Parcel. No parsing or checks are done on the values. The Parcel
 * constructor mirrors writeToParcel field by field, so both sides must list the five strings in
 * the same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDGalleryDetail() : Parcelable {

    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("agentId")
    var agentId: String = ""

    @SerializedName("duration")
    var duration: String = ""

    @SerializedName("startDate")
    var startDate: String = ""

    @SerializedName("endDate")
    var endDate: String = ""

    /**
     * Any null read becomes an empty string, matching the fields' initial values.
     */
    constructor(parcel: Parcel) : this() {
        departmentId = parcel.readString() ?: ""
        agentId = parcel.readString() ?: ""
        duration = parcel.readString() ?: ""
        startDate = parcel.readString() ?: ""
        endDate = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentId)
        parcel.writeString(agentId)
        parcel.writeString(duration)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDGalleryDetail> {
        override fun createFromParcel(parcel: Parcel): ZDGalleryDetail {
            return ZDGalleryDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDGalleryDetail?> {
            return arrayOfNulls(size)
        }
    }
}
