/*
 * Pairs a list of ZDCannedMessageDetail with a hasMore flag. Gson fills both from the keys data
 * and hasMore, and they are parceled as the array followed by one flag byte.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDCannedMessageData() : Parcelable {

    @SerializedName("data")
    var data: ArrayList<ZDCannedMessageDetail> = ArrayList()

    @SerializedName("hasMore")
    var hasMore: Boolean = false

    constructor(parcel: Parcel) : this() {
        val nullableArray = parcel.readParcelableArray(ZDCannedMessageDetail::class.java.classLoader)
        // The parcel hands back a Parcelable[], so the elements are cast one by one
        data = nullableArray!!.mapTo(ArrayList()) { it as ZDCannedMessageDetail }
        // The flag is read after the array because writeToParcel writes it last. Swapping the
        // order on either side would make this read take a byte from the array data instead of the
        // flag.
        hasMore = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
        parcel.writeByte(if (hasMore) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDCannedMessageData> {
        override fun createFromParcel(parcel: Parcel): ZDCannedMessageData {
            return ZDCannedMessageData(parcel)
        }

        override fun newArray(size: Int): Array<ZDCannedMessageData?> {
            return arrayOfNulls(size)
        }
    }
}
