/*
 * Carries a CRM contact reference as an id and a type, both read by Gson from JSON and parcelled
 * as two strings. writeToParcel writes id then type, and the Parcel constructor must read them in
 * that same order or the two values swap.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Class ZDZohoCRMContacts
 * Zoho Desk CRM Contacts object
 */
open class ZDZohoCRMContacts() : Parcelable {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        // A null type reads back as an empty string.
        type = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDZohoCRMContacts> {
        override fun createFromParcel(parcel: Parcel): ZDZohoCRMContacts {
            return ZDZohoCRMContacts(parcel)
        }

        override fun newArray(size: Int): Array<ZDZohoCRMContacts?> {
            return arrayOfNulls(size)
        }
    }


}
