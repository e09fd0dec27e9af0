/*
 * Wraps a list of ZDChannel objects so Gson can fill it from a response's "data" array, and sends
 * the whole list through an Android Parcel as one parcelable array.
 */
package com.zoho.desk.provider.channels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Holds list of all channels
 */

open class ZDChannelList() : Parcelable {
    /**
     * Holds list of all channels
     */
    @SerializedName("data")
    var data: ArrayList<ZDChannel> = arrayListOf()

    companion object CREATOR : Parcelable.Creator<ZDChannelList> {
        override fun createFromParcel(parcel: Parcel): ZDChannelList {
            return ZDChannelList(parcel)
        }

        override fun newArray(size: Int): Array<ZDChannelList?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // ZDChannel's class loader lets each element be rebuilt through its own CREATOR; a null
        // array throws NullPointerException, and each element is cast back to ZDChannel.
        data = (parcel.readParcelableArray(ZDChannel::class.java.classLoader)
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Array<com.zoho.desk.provider.channels.ZDChannel>"))
            .mapTo(ArrayList()) { it as ZDChannel }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list still writes an array, which the Parcel constructor reads back as an empty
        // list.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }
}
