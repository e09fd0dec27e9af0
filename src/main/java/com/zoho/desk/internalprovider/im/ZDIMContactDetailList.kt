/*
 * Wraps the contacts under the JSON "data" key as ZDIMContactDetail entries and parcels them as
 * one Parcelable array. The Parcel constructor turns that array back into an ArrayList, keeping
 * the order.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDIMContactDetailList() : Parcelable {

    @SerializedName("data")
    var data: ArrayList<ZDIMContactDetail> = arrayListOf()

    /**
     * The class loader of ZDIMContactDetail lets the parcel find that element type, and an element
     * of any other type fails the cast below.
     */
    constructor(parcel: Parcel) : this() {
        // readParcelableArray returns a plain Parcelable[], so elements are cast one by one
        data = (parcel.readParcelableArray(ZDIMContactDetail::class.java.classLoader) as Array<Parcelable>)
            .map { it as ZDIMContactDetail }
            .toCollection(ArrayList())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDIMContactDetailList> {
        override fun createFromParcel(parcel: Parcel): ZDIMContactDetailList {
            return ZDIMContactDetailList(parcel)
        }

        override fun newArray(size: Int): Array<ZDIMContactDetailList?> {
            return arrayOfNulls(size)
        }
    }
}
