/*
 * Holds the bad, ok and good rating counts that Gson maps from JSON, and ZDContactStatistics
 * references this type as customerHappiness. The counts cross an Android Parcel as three ints in a
 * fixed order.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public open class ZDCustomerHappiness() : Parcelable {
    @SerializedName("badCount")
    public var badCount = 0

    @SerializedName("okCount")
    public var okCount = 0

    @SerializedName("goodCount")
    public var goodCount = 0

    /**
     * Reads the counts back in the same bad, ok, good order that writeToParcel uses. Reordering
     * either side would swap the counts without any error.
     */
    public constructor(parcel: Parcel) : this() {
        badCount = parcel.readInt()
        okCount = parcel.readInt()
        goodCount = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int for each count, so an instance takes three int slots in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(badCount)
        parcel.writeInt(okCount)
        parcel.writeInt(goodCount)
    }

    public companion object CREATOR : Parcelable.Creator<ZDCustomerHappiness> {
        override fun createFromParcel(parcel: Parcel): ZDCustomerHappiness {
            return ZDCustomerHappiness(parcel)
        }

        override fun newArray(size: Int): Array<ZDCustomerHappiness?> {
            return arrayOfNulls(size)
        }
    }
}
