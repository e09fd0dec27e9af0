/*
 * Wraps a list of ZDLookup records taken from the JSON "data" array and makes it Parcelable. The
 * list is written as a Parcelable array, and an ArrayList is rebuilt from that array on read.
 */
package com.zoho.desk.provider.layouts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDLookupList() : Parcelable{
    @SerializedName("data")
    var data :ArrayList<ZDLookup> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // readParcelableArray returns a plain Parcelable[], so each element is cast on its own
        data = (parcel.readParcelableArray(ZDLookup::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDLookup }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The array form needs each ZDLookup to be Parcelable; an empty list round-trips as a
        // zero-length array and comes back as an empty ArrayList.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDLookupList> {
        override fun createFromParcel(parcel: Parcel): ZDLookupList {
            return ZDLookupList(parcel)
        }

        override fun newArray(size: Int): Array<ZDLookupList?> {
            return arrayOfNulls(size)
        }
    }
}
