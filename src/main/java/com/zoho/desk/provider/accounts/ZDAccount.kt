/*
 * Holds one account record that Gson fills from the annotated JSON keys and that Android can pass
 * as a Parcelable; the Parcel constructor and writeToParcel move the five fields in one fixed
 * order, and CREATOR rebuilds instances from parcels.
 */
package com.zoho.desk.provider.accounts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDAccount() : Parcelable {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("accountName")
    var accountName: String = ""

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("website")
    var website: String? = null

    // Read order must match the write order in writeToParcel
    constructor(parcel: Parcel) : this() {
        // A null string read for id or accountName becomes empty, so these two stay non-null.
        id = parcel.readString() ?: ""
        phone = parcel.readString()
        accountName = parcel.readString() ?: ""
        email = parcel.readString()
        website = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Phone precedes accountName here, not in declaration order; changing only one side would
        // misassign every later field.
        parcel.writeString(id)
        parcel.writeString(phone)
        parcel.writeString(accountName)
        parcel.writeString(email)
        parcel.writeString(website)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAccount> {
        override fun createFromParcel(parcel: Parcel): ZDAccount {
            return ZDAccount(parcel)
        }

        override fun newArray(size: Int): Array<ZDAccount?> {
            return arrayOfNulls(size)
        }
    }
}
