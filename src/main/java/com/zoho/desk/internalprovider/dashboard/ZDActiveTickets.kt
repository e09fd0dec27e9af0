/*
 * Holds per-status ticket counts under the data key plus a total. Gson maps it from JSON, and it
 * is parcelled as an array of ZDActiveTicketsData followed by the total string.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

open class ZDActiveTickets() : Parcelable {

    @SerializedName("data") var data: ArrayList<ZDActiveTicketsData> = ArrayList()

    /**
     * Kept as a string, and stays "0" when Gson finds no total key.
     */
    @SerializedName("total") var total: String = "0"

    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[], so each element is cast on its own
        data = (parcel.readParcelableArray(ZDActiveTicketsData::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDActiveTicketsData }
        // Read after the array because writeToParcel writes the array first; a null total becomes
        // an empty string.
        total = parcel.readString() ?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZDActiveTickets> {
            override fun createFromParcel(parcel: Parcel): ZDActiveTickets {
                return ZDActiveTickets(parcel)
            }

            override fun newArray(size: Int): Array<ZDActiveTickets?> {
                return arrayOfNulls(size)
            }
        }
    }
}
