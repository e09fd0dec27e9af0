/*
 * Wraps the list under the JSON "data" key as ZDChannelAgentData entries and parcels it as one
 * Parcelable array. The Parcel constructor turns that array back into an ArrayList in the same
 * order.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDChannelAgentsList() : Parcelable {

    @SerializedName("data")
    var data: ArrayList<ZDChannelAgentData> = arrayListOf()

    /**
     * Every element must be a ZDChannelAgentData, and copying into a new ArrayList keeps data
     * mutable.
     */
    constructor(parcel: Parcel) : this() {
        // readParcelableArray returns a plain Parcelable[], so elements are cast one by one
        data = (parcel.readParcelableArray(ZDChannelAgentData::class.java.classLoader) as Array<Parcelable>)
            .map { it as ZDChannelAgentData }
            .toCollection(ArrayList())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list is written as an empty array and comes back as an empty ArrayList.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDChannelAgentsList> {
        override fun createFromParcel(parcel: Parcel): ZDChannelAgentsList {
            return ZDChannelAgentsList(parcel)
        }

        override fun newArray(size: Int): Array<ZDChannelAgentsList?> {
            return arrayOfNulls(size)
        }
    }
}
