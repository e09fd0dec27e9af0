/*
 * Wraps one integer read-state value from the JSON "markedAsRead" field, defaulting to 0. The
 * integer is carried through an Android Parcel as a single int.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ZDMarkedAsRead() : Parcelable {

    @SerializedName("markedAsRead")
    var markedAsRead : Int = 0

    /**
     * Reads the single int that writeToParcel writes. No other field shares the parcel, so there
     * is no ordering to keep beyond this one value.
     */
    constructor(parcel: Parcel) : this() {
        markedAsRead = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(markedAsRead)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDMarkedAsRead> {
        override fun createFromParcel(parcel: Parcel): ZDMarkedAsRead {
            return ZDMarkedAsRead(parcel)
        }

        override fun newArray(size: Int): Array<ZDMarkedAsRead?> {
            return arrayOfNulls(size)
        }
    }

}
