/*
 * Carries an account between JSON, through the SerializedName keys, and a Parcel. The parcel holds
 * ZDSearch's fields first and then the five strings in a fixed order.
 */
package com.zoho.desk.provider.accounts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.search.ZDSearch

/** One account as the account and search APIs return it. */
class ZDAccountDetail : ZDSearch, Parcelable {
    constructor() : super()

    @SerializedName("id")
    var id: String? = null

    @SerializedName("accountName")
    var accountName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("website")
    var website: String? = null

    /**
     * Reads the strings in exactly the order writeToParcel writes them after super's data, so a
     * field added to one must be added at the same place in the other. A null written with
     * writeString reads back as null.
     */
    constructor(parcel: Parcel) : super(parcel) {
        id = parcel.readString()
        accountName = parcel.readString()
        email = parcel.readString()
        phone = parcel.readString()
        website = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(accountName)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(website)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<ZDAccountDetail> {
        override fun createFromParcel(parcel: Parcel): ZDAccountDetail = ZDAccountDetail(parcel)

        override fun newArray(size: Int): Array<ZDAccountDetail?> = arrayOfNulls(size)
    }
}
