/*
 * Holds a layout's id and name, filled by Gson from the keys "id" and "layoutName", and passes
 * both through an Android Parcel in the order id then name.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDContactLayoutDetails() : Parcelable {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("layoutName")
    var layoutName: String = ""

    constructor(parcel: Parcel) : this() {
        // Reads in the order writeToParcel writes, and a null slot becomes an empty string so both
        // fields stay non-null.
        id = parcel.readString() ?: ""
        layoutName = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(layoutName)
    }

    companion object CREATOR : Parcelable.Creator<ZDContactLayoutDetails> {
        override fun createFromParcel(parcel: Parcel): ZDContactLayoutDetails {
            return ZDContactLayoutDetails(parcel)
        }

        override fun newArray(size: Int): Array<ZDContactLayoutDetails?> {
            return arrayOfNulls(size)
        }
    }

}
