/*
 * Wraps the JSON "data" array of ZDContact items so the list can cross an Android Parcel. The list
 * is written as one generic list value and read back into a fresh ArrayList.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public open class ZDContactsList() : Parcelable {
    @SerializedName("data")
    public var data: ArrayList<ZDContact> = arrayListOf()
    public constructor(parcel: Parcel) : this() {
        // The element class's loader is passed so that element classes stored by name in the
        // parcel can be found. The unchecked cast trusts that the list holds only ZDContact items.
        data = parcel.readArrayList(ZDContact::class.java.classLoader) as ArrayList<ZDContact>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
    }

    public companion object CREATOR : Parcelable.Creator<ZDContactsList> {
        override fun createFromParcel(parcel: Parcel): ZDContactsList {
            return ZDContactsList(parcel)
        }

        override fun newArray(size: Int): Array<ZDContactsList?> {
            return arrayOfNulls(size)
        }
    }
}
