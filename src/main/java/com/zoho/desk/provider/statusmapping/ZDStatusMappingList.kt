/*
 * Wraps the list that Gson fills from the "statusMapping" JSON array, one ZDStatusMapping per
 * element, and declares Parcelable with a CREATOR that builds instances through the Parcel
 * constructor.
 */
package com.zoho.desk.provider.statusmapping

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDStatusMappingList() : Parcelable {
    @SerializedName("statusMapping")
    var statusMapping : ArrayList<ZDStatusMapping> = arrayListOf()

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<ZDStatusMappingList> {
        override fun createFromParcel(parcel: Parcel): ZDStatusMappingList {
            return ZDStatusMappingList(parcel)
        }

        override fun newArray(size: Int): Array<ZDStatusMappingList?> {
            return arrayOfNulls(size)
        }
    }
}
