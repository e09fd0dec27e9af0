/*
 * Holds a ticket layout's id and name, mapped from JSON by Gson, and lets it travel through a
 * Parcel. writeToParcel writes id and then layoutName, and the Parcel constructor reads them back
 * in that same order. CREATOR rebuilds instances through that constructor.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A class denoting the ticket layout.
 *
 */
open class ZDTicketLayout() : Parcelable {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("layoutName")
    var layoutName: String = ""

    constructor(parcel: Parcel) : this() {
        // readString can return null, so an empty string takes its place and both fields stay
        // non-null.
        id = parcel.readString() ?: ""
        layoutName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(layoutName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketLayout> {
        override fun createFromParcel(parcel: Parcel): ZDTicketLayout {
            return ZDTicketLayout(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketLayout?> {
            return arrayOfNulls(size)
        }
    }
}
