/*
 * Wraps the list of ZDMyLayout records from the JSON "data" array. It parcels the list as a
 * Parcelable array and rebuilds a typed ArrayList on read.
 */
package com.zoho.desk.provider.layouts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDMyLayoutList() : Parcelable {

    @SerializedName("data")
    var data :ArrayList<ZDMyLayout> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // readParcelableArray returns a plain Parcelable[], so each element is cast on its own
        data = (parcel.readParcelableArray(ZDMyLayout::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDMyLayout }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelableArray stores each element's class name with its fields, so the reader's
        // ZDMyLayout class loader must find that class; an empty list becomes a zero-length array.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDMyLayoutList> {
        override fun createFromParcel(parcel: Parcel): ZDMyLayoutList {
            return ZDMyLayoutList(parcel)
        }

        override fun newArray(size: Int): Array<ZDMyLayoutList?> {
            return arrayOfNulls(size)
        }
    }
}
