/*
 * Wraps the list of phone agent records under the JSON key data and lets it travel through a
 * Parcel as one typed array. writeToParcel flattens the ArrayList to an array, and the Parcel
 * constructor rebuilds an ArrayList from it using the element class's loader.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDPhoneAgentsDataList() : Parcelable {

    @SerializedName("data")
    var data = ArrayList<ZDPhoneAgentsData>()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags value is passed on to each element's own writeToParcel.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[]; elements are cast one by one.
        data = parcel.readParcelableArray(ZDPhoneAgentsData::class.java.classLoader)!!.run { map {it as ZDPhoneAgentsData }.toCollection(ArrayList()) }
    }

    companion object CREATOR : Parcelable.Creator<ZDPhoneAgentsDataList> {
        override fun createFromParcel(parcel: Parcel): ZDPhoneAgentsDataList = ZDPhoneAgentsDataList(parcel)

        override fun newArray(size: Int): Array<ZDPhoneAgentsDataList?> = arrayOfNulls(size)
    }
}
