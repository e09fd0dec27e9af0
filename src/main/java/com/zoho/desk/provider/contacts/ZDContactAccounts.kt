/*
 * Holds one account linked to a contact, filled by Gson from the JSON keys in @SerializedName, and
 * moves its eight string fields through an Android Parcel. The constructor reads in the order
 * writeToParcel writes, so id sits last in the parcel even though it is declared third.
 * mappingInfo, customerHappiness and zohoCRMAccount are not parceled and are null on a rebuilt
 * copy.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDContactAccounts() : Parcelable {

    @SerializedName("accountName")
    var accountName: String? = null

    @SerializedName("mappingInfo")
    var mappingInfo: ZDMappingInfo? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("customerHappiness")
    var customerHappiness: ZDContactsHappiness? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("website")
    var website: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("createdTime")
    var createdTime: String? = null

    @SerializedName("mappingType")
    var mappingType: String? = null

    @SerializedName("zohoCRMAccount")
    var zohoCRMAccount: ZDZohoCRMAccount? = null

    @SerializedName("webUrl")
    var webUrl: String? = null

    /**
     * Every field here is nullable, so null strings are taken as read with no fallback.
     */
    constructor(parcel: Parcel) : this() {
        accountName = parcel.readString()
        email = parcel.readString()
        website = parcel.readString()
        phone = parcel.readString()
        createdTime = parcel.readString()
        mappingType = parcel.readString()
        webUrl = parcel.readString()
        id = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any reordering here must be mirrored in the Parcel constructor. Otherwise values land in the
     * wrong fields, for example email read into accountName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountName)
        parcel.writeString(email)
        parcel.writeString(website)
        parcel.writeString(phone)
        parcel.writeString(createdTime)
        parcel.writeString(mappingType)
        parcel.writeString(webUrl)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<ZDContactAccounts> {
        override fun createFromParcel(parcel: Parcel): ZDContactAccounts {
            return ZDContactAccounts(parcel)
        }

        override fun newArray(size: Int): Array<ZDContactAccounts?> {
            return arrayOfNulls(size)
        }
    }

}
