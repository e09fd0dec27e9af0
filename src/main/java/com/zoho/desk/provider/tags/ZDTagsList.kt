/*
 * Wraps the "data" JSON array of tags as ZDTagsData items. writeToParcel writes the list with
 * writeList, and the Parcel constructor reads it back with readArrayList, passing ZDTagsData's
 * class loader so each element's CREATOR can be found.
 */
package com.zoho.desk.provider.tags

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDTagsList() : Parcelable {
    @SerializedName("data")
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

    companion object CREATOR : Parcelable.Creator<ZDTagsList> {
        override fun createFromParcel(parcel: Parcel): ZDTagsList {
            return ZDTagsList(parcel)
        }

        override fun newArray(size: Int): Array<ZDTagsList?> {
            return arrayOfNulls(size)
        }
    }
}
