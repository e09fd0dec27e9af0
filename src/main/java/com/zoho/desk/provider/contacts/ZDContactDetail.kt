/*
 * Carries a contact between JSON, through the SerializedName keys, and a Parcel. ZDSearch's parcel
 * data comes first, then the seven strings. The Parcel constructor and writeToParcel must list
 * them in the same order, because a Parcel is read back by position, not by name.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.search.ZDSearch

/** One contact as the contact and search APIs return it. */
class ZDContactDetail : ZDSearch, Parcelable {
    constructor() : super()

    @SerializedName("id")
    var id: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("accountId")
    var accountId: String? = null

    @SerializedName("photoURL")
    var photoURL: String? = null

    /**
     * The order of the reads must match writeToParcel: for example, swapping firstName and
     * lastName here alone would exchange the names of every contact passed between screens. Null
     * strings survive as null.
     */
    constructor(parcel: Parcel) : super(parcel) {
        id = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        email = parcel.readString()
        phone = parcel.readString()
        accountId = parcel.readString()
        photoURL = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(accountId)
        parcel.writeString(photoURL)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * recreate it, and newArray supplies typed arrays of nulls.
     */
    companion object CREATOR : Parcelable.Creator<ZDContactDetail> {
        override fun createFromParcel(parcel: Parcel): ZDContactDetail = ZDContactDetail(parcel)

        override fun newArray(size: Int): Array<ZDContactDetail?> = arrayOfNulls(size)
    }
}
