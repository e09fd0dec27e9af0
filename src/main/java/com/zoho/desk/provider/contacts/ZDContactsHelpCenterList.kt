/*
 * Wraps the JSON "data" array of ZDContactHelpCenter items so the whole list can be passed through
 * an Android Parcel. writeToParcel and the Parcel constructor move the list as one generic list
 * value.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public open class ZDContactsHelpCenterList() : Parcelable {
    @SerializedName("data")
    public var data: ArrayList<ZDContactHelpCenter> = arrayListOf()

    public constructor(parcel: Parcel) : this() {
        // The element class's loader lets readArrayList resolve each stored element's class by
        // name. The result is cast unchecked to the declared element type.
        data = parcel.readArrayList(ZDContactHelpCenter::class.java.classLoader) as ArrayList<ZDContactHelpCenter>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeList records each element with its own type tag, which the read side uses to
        // rebuild it.
        parcel.writeList(data)
    }

    public companion object CREATOR : Parcelable.Creator<ZDContactsHelpCenterList> {
        override fun createFromParcel(parcel: Parcel): ZDContactsHelpCenterList {
            return ZDContactsHelpCenterList(parcel)
        }

        override fun newArray(size: Int): Array<ZDContactsHelpCenterList?> {
            return arrayOfNulls(size)
        }
    }
}
