/*
 * Wraps the bot entries under the JSON "data" key as ZDIMBotData objects and moves them between
 * components as a single Parcelable array. The read in the Parcel constructor mirrors the write in
 * writeToParcel, so the element type must match on both sides.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDIMBot() : Parcelable {

    @SerializedName("data")
    var data: ArrayList<ZDIMBotData> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // readParcelableArray returns a plain Parcelable[], so elements are cast one by one
        data = (parcel.readParcelableArray(ZDIMBotData::class.java.classLoader) as Array<Parcelable>)
            .map { it as ZDIMBotData }
            .toCollection(ArrayList())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // toTypedArray copies the list into an array in list order, so entries come back in the
        // same order.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDIMBot> {
        override fun createFromParcel(parcel: Parcel): ZDIMBot {
            return ZDIMBot(parcel)
        }

        override fun newArray(size: Int): Array<ZDIMBot?> {
            return arrayOfNulls(size)
        }
    }
}
