/*
 * Has the same shape as ZDTagsList, except that Gson fills the data property from the JSON key
 * "tags" instead of "data". The list is written with writeList and read back with readArrayList
 * using ZDTagsData's class loader, so the elements keep their order.
 */
package com.zoho.desk.provider.tags

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDTicketTagsList() : Parcelable {
    @SerializedName("tags")
    var data : ArrayList<ZDTagsData> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        data = parcel.readArrayList(ZDTagsData::class.java.classLoader) as ArrayList<ZDTagsData>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketTagsList> {
        override fun createFromParcel(parcel: Parcel): ZDTicketTagsList {
            return ZDTicketTagsList(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketTagsList?> {
            return arrayOfNulls(size)
        }
    }
}
