/*
 * Models one organization record that Gson decodes from the JSON keys named in each annotation,
 * and that can pass between Android components as a Parcelable. writeToParcel writes the fields,
 * and the Parcel constructor, which CREATOR calls, reads them back. Both walk the same fixed field
 * sequence, which differs from the declaration order, so the two lists must change together. Most
 * text fields default to empty strings and are kept non-null on read, while a few are nullable and
 * stay null across a parcel round trip.
 */
package com.zoho.desk.provider.organizations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@Suppress("unused")
open class ZDOrganization() : Parcelable {
    @SerializedName("id")
    var id:String = ""
    @SerializedName("companyName")
    var companyName:String = ""
    @SerializedName("phoneNumber")
    var phoneNumber:String = ""
    @SerializedName("zip")
    var zip:String = ""
    @SerializedName("edition")
    var edition:String = ""
    @SerializedName("country")
    var country:String = ""
    @SerializedName("website")
    var website:String = ""
    @SerializedName("city")
    var city:String = ""
    @SerializedName("employeeCount")
    var employeeCount:String = ""
    @SerializedName("portalName")
    var portalName:String = ""
    @SerializedName("street")
    var street:String = ""
    @SerializedName("primaryContact")
    var primaryContact:String = ""
    @SerializedName("currencyLocale")
    var currencyLocale:String = ""
    @SerializedName("state")
    var state:String = ""
    @SerializedName("fax")
    var fax:String = ""
    /**
     * These nullable fields stay null when absent, unlike the empty-string defaults above.
     * writeString and readString carry a null through unchanged.
     */
    @SerializedName("organizationName")
    var organizationName:String?=null
    @SerializedName("portalURL")
    var portalURL:String?=null
    @SerializedName("logoURL")
    var logoURL:String?=null
    @SerializedName("isDefault")
    var isDefault:Boolean = false
    @SerializedName("isAdminInOrg")
    var isAdminInOrg:Boolean = false
    @SerializedName("isPayloadEncryptionEnabled")
    var isPayloadEncryptionEnabled:Boolean = false
    @SerializedName("description")
    var description:String?=null
    @SerializedName("alias")
    var alias:String?=null

    @SerializedName("customDomain")
    var customDomain:String?=null

    /**
     * Rebuilds an instance by reading values in the exact sequence writeToParcel wrote them.
     * Reading one slot out of place shifts every later value into the wrong field. A null read
     * into a non-null String field becomes an empty string.
     */
    constructor(parcel: Parcel) : this() {
        organizationName = parcel.readString()
        portalURL = parcel.readString()
        id = parcel.readString()?:""
        logoURL = parcel.readString()
        // Each boolean takes one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        isDefault = parcel.readByte() != 0.toByte()
        companyName = parcel.readString()?:""
        phoneNumber = parcel.readString()?:""
        isAdminInOrg = parcel.readByte() != 0.toByte()
        isPayloadEncryptionEnabled = parcel.readByte() != 0.toByte()
        zip = parcel.readString()?:""
        country = parcel.readString()?:""
        website = parcel.readString()?:""
        city = parcel.readString()?:""
        description = parcel.readString()
        employeeCount = parcel.readString()?:""
        portalName = parcel.readString()?:""
        street = parcel.readString()?:""
        primaryContact = parcel.readString()?:""
        currencyLocale = parcel.readString()?:""
        alias = parcel.readString()
        state = parcel.readString()?:""
        fax = parcel.readString()?:""
        customDomain = parcel.readString()
        edition = parcel.readString()?:""
    }

    /**
     * This sequence, starting with organizationName, is the layout the Parcel constructor expects.
     * A new field needs the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(organizationName)
        parcel.writeString(portalURL)
        parcel.writeString(id)
        parcel.writeString(logoURL)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeString(companyName)
        parcel.writeString(phoneNumber)
        parcel.writeByte(if (isAdminInOrg) 1 else 0)
        parcel.writeByte(if (isPayloadEncryptionEnabled) 1 else 0)
        parcel.writeString(zip)
        parcel.writeString(country)
        parcel.writeString(website)
        parcel.writeString(city)
        parcel.writeString(description)
        parcel.writeString(employeeCount)
        parcel.writeString(portalName)
        parcel.writeString(street)
        parcel.writeString(primaryContact)
        parcel.writeString(currencyLocale)
        parcel.writeString(alias)
        parcel.writeString(state)
        parcel.writeString(fax)
        parcel.writeString(customDomain)
        parcel.writeString(edition)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the CREATOR name and uses it to rebuild instances and typed
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDOrganization> {
        override fun createFromParcel(parcel: Parcel): ZDOrganization {
            return ZDOrganization(parcel)
        }

        override fun newArray(size: Int): Array<ZDOrganization?> {
            return arrayOfNulls(size)
        }
    }
}
