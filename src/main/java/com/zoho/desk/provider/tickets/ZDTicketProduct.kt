/*
 * Holds a ticket product's id and name, mapped from JSON by Gson, and lets it travel through a
 * Parcel. writeToParcel writes id and then productName, and the Parcel constructor reads them back
 * in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A class denoting the ticket product.
 *
 */
open class ZDTicketProduct() : Parcelable {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("productName")
    var productName: String = ""

    constructor(parcel: Parcel) : this() {
        // readString can return null, so an empty string takes its place and both fields stay
        // non-null.
        id = parcel.readString() ?: ""
        productName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketProduct> {
        override fun createFromParcel(parcel: Parcel): ZDTicketProduct {
            return ZDTicketProduct(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketProduct?> {
            return arrayOfNulls(size)
        }
    }

}
