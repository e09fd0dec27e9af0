/*
 * Pairs a required id with an optional type. Gson fills it from JSON, and it can round-trip
 * through an Android Parcel as two strings in a fixed order: id, then type.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ZDIdTypePair() : Parcelable {
    @SerializedName("id")
    var id : String = ""

    @SerializedName("type")
    var type : String? = null

    /**
     * Reads id then type, matching writeToParcel. A null id in the parcel becomes "" to keep the
     * property non-null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDIdTypePair> {
        override fun createFromParcel(parcel: Parcel): ZDIdTypePair {
            return ZDIdTypePair(parcel)
        }

        override fun newArray(size: Int): Array<ZDIdTypePair?> {
            return arrayOfNulls(size)
        }
    }

}
