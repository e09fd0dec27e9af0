/*
 * Wraps a list of ZDCannedDetail under the JSON key data and parcels it as a single Parcelable
 * array, with each element written together with its own class.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDCannedDetailList() : Parcelable {

    @SerializedName("data")
    var data: ArrayList<ZDCannedDetail> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // The data field is never null, so writeToParcel always writes an array, and the !! here
        // holds for any parcel this class produced.
        val nullableArray = parcel.readParcelableArray(ZDCannedDetail::class.java.classLoader)
        // The parcel hands back a Parcelable[], so the elements are cast one by one
        data = nullableArray!!.mapTo(ArrayList()) { it as ZDCannedDetail }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDCannedDetailList> {
        override fun createFromParcel(parcel: Parcel): ZDCannedDetailList {
            return ZDCannedDetailList(parcel)
        }

        override fun newArray(size: Int): Array<ZDCannedDetailList?> {
            return arrayOfNulls(size)
        }
    }
}
