/*
 * Holds one contact, which Gson fills from the JSON keys named in @SerializedName, and copies its
 * plain fields through an Android Parcel. writeToParcel and the Parcel constructor walk the same
 * fixed order of thirteen strings followed by two flag bytes, so the two must change together.
 * CREATOR is what Android calls to rebuild the object. zohoCRMContact, account and
 * customerHappiness are not written, so a copy rebuilt from a parcel has them null.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.accounts.ZDAccount

open class ZDContact() : Parcelable {

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String = ""

    @SerializedName("accountId")
    var accountId: String? = null

    @SerializedName("zohoCRMContact")
    var zohoCRMContact: ZDZohoCRMContacts? = null

    @SerializedName("photoURL")
    var photoURL: String? = null

    @SerializedName("account")
    var account: ZDAccount? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("id")
    var id: String = ""

    @SerializedName("customerHappiness")
    var customerHappiness: ZDContactsHappiness? = null

    @SerializedName("secondaryEmail")
    var secondaryEmail: String? = null

    @SerializedName("ownerId")
    var ownerId: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("webUrl")
    var webUrl: String = ""

    @SerializedName("isAnonymous")
    var isAnonymous: Boolean = false

    @SerializedName("isEndUser")
    var isEndUser: Boolean = false

    constructor(parcel: Parcel) : this() {
        firstName = parcel.readString()
        // The elvis fallback keeps non-null fields non-null: a null read at this slot becomes an
        // empty string.
        lastName = parcel.readString() ?: ""
        accountId = parcel.readString()
        photoURL = parcel.readString()
        phone = parcel.readString()
        email = parcel.readString()
        type = parcel.readString()
        id = parcel.readString() ?: ""
        secondaryEmail = parcel.readString()
        ownerId = parcel.readString()
        mobile = parcel.readString()
        createdTime = parcel.readString() ?: ""
        webUrl = parcel.readString() ?: ""
        // Booleans travel as one byte each, and any non-zero byte reads as true, matching the 1 or
        // 0 written in writeToParcel.
        isAnonymous = parcel.readByte() != 0.toByte()
        isEndUser = parcel.readByte() != 0.toByte()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(accountId)
        parcel.writeString(photoURL)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(secondaryEmail)
        parcel.writeString(ownerId)
        parcel.writeString(mobile)
        parcel.writeString(createdTime)
        parcel.writeString(webUrl)
        // Writes 1 for true and 0 for false. The two bytes come after all the strings, in the same
        // order the constructor reads them.
        parcel.writeByte(if (isAnonymous) 1 else 0)
        parcel.writeByte(if (isEndUser) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ZDContact> {
        override fun createFromParcel(parcel: Parcel): ZDContact {
            return ZDContact(parcel)
        }

        /**
         * Returns an array of the given size with every slot null, for Android to fill.
         */
        override fun newArray(size: Int): Array<ZDContact?> {
            return arrayOfNulls(size)
        }
    }

}
