/*
 * Pairs one status with its count, both as strings, mapped from JSON by Gson and parcelled as two
 * strings.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDActiveTicketsData() : Parcelable {

    /**
     * The "0" default holds only for Gson or the no-argument constructor; the parcel constructor
     * turns a null count into an empty string.
     */
    @SerializedName("count") var count: String = "0"

    @SerializedName("status") var status: String = ""

    /**
     * Reads count and then status, matching writeToParcel; swapping either side would put the
     * count into status.
     */
    constructor(parcel: Parcel) : this() {
        count = parcel.readString() ?:""
        status = parcel.readString() ?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZDActiveTicketsData> {
            override fun createFromParcel(parcel: Parcel): ZDActiveTicketsData {
                return ZDActiveTicketsData(parcel)
            }

            override fun newArray(size: Int): Array<ZDActiveTicketsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
