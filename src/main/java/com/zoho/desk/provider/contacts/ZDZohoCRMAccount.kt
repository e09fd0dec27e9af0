/*
 * Carries a single CRM account id, mapped by Gson from the "id" key and parcelled as one string;
 * the Parcel constructor reads back exactly the one string that writeToParcel writes.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Class ZDZohoCRMAccount
 * Zoho Desk CRM Account object
 */
open class ZDZohoCRMAccount() : Parcelable {

    @SerializedName("id")
    var id: String = ""

    constructor(parcel: Parcel) : this() {
        // A null read turns into an empty string, matching the field's default.
        id = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDZohoCRMAccount> {
        override fun createFromParcel(parcel: Parcel): ZDZohoCRMAccount {
            return ZDZohoCRMAccount(parcel)
        }

        override fun newArray(size: Int): Array<ZDZohoCRMAccount?> {
            return arrayOfNulls(size)
        }
    }

}
