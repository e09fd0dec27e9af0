/*
 * Wraps the list of ZDViewData found under the JSON data key and parcels it as one Parcelable
 * array, which the Parcel constructor turns back into an ArrayList.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDViewDataList() : Parcelable {

    /**
     * Starts empty, so a response without data gives an empty list rather than null.
     */
    @SerializedName("data")
    var data = arrayListOf<ZDViewData>()

    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[], so each element is cast rather than the array itself
        data = parcel.readParcelableArray(ZDViewData::class.java.classLoader)!!.map { it as ZDViewData }.toCollection(ArrayList())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes a zero-length array, which reads back as an empty list.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ViewDataListCreator : Parcelable.Creator<ZDViewDataList> {
        override fun createFromParcel(parcel: Parcel): ZDViewDataList {
            return ZDViewDataList(parcel)
        }

        override fun newArray(size: Int): Array<ZDViewDataList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: ViewDataListCreator = ViewDataListCreator()
    }
}
