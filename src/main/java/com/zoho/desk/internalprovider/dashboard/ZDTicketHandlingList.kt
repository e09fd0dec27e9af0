/*
 * Holds a list of ZDTicketHandlingData elements that Gson fills from the JSON "data" array, and
 * carries it across Android Parcels. writeToParcel flattens the list to a typed array, and the
 * Parcel constructor, reached through CREATOR, rebuilds it in the same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTicketHandlingList() : Parcelable {

    @SerializedName("data")
    var data: ArrayList<ZDTicketHandlingData> = ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    constructor(parcel: Parcel) : this() {
        // Parcel returns a plain Parcelable[], so each element is cast instead of the array
        data = (parcel.readParcelableArray(ZDTicketHandlingData::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList<ZDTicketHandlingData>()) { it as ZDTicketHandlingData }
    }

    class ParcelCreator : Parcelable.Creator<ZDTicketHandlingList> {
        override fun createFromParcel(parcel: Parcel): ZDTicketHandlingList {
            return ZDTicketHandlingList(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketHandlingList?> {
            return Array(size) { null }
        }
    }
}
