/*
 * Holds one agent's profile as Gson reads it from JSON, using the serialized name on each field,
 * and lets it move between Android components as a Parcelable. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them, so the two must always change
 * together. CREATOR hands each incoming Parcel to that constructor. Non-null string fields fall
 * back to an empty string, and displayName joins the two nullable name parts.
 */
package com.zoho.desk.provider.agents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDAgentDetail() : Parcelable {

    @SerializedName("associatedDepartments")
    var associatedDepartments: ArrayList<ZDIdNamePair> = arrayListOf()

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("extn")
    var extn: String = ""

    @SerializedName("role")
    var role: ZDIdNamePair? = null

    @SerializedName("langCode")
    var langCode: String = ""

    @SerializedName("emailId")
    var emailId: String = ""

    @SerializedName("photoURL")
    var photoURL: String = ""

    @SerializedName("countryCode")
    var countryCode: String = ""

    @SerializedName("isConfirmed")
    var isConfirmed: Boolean = false

    @SerializedName("id")
    var id: String = ""

    @SerializedName("roleId")
    var roleId: String = ""

    @SerializedName("profile")
    var profile: ZDIdNamePair? = null

    @SerializedName("mobile")
    var mobile: String = ""

    @SerializedName("timeZone")
    var timeZone: String = ""

    @SerializedName("associatedChatDepartmentIds")
    var associatedChatDepartmentIds: ArrayList<String> = arrayListOf()

    @SerializedName("zuid")
    var zuid: String? = null

    @SerializedName("associatedDepartmentIds")
    var associatedDepartmentIds: ArrayList<String> = arrayListOf()

    @SerializedName("associatedChatDepartments")
    var associatedChatDepartments: ArrayList<ZDIdNamePair> = arrayListOf()

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("profileId")
    var profileId: String = ""

    @SerializedName("channelExpert")
    var channelExpert: ArrayList<String> = arrayListOf()

    @SerializedName("rolePermissionType")
    var rolePermissionType: String = ""

    @SerializedName("aboutInfo")
    var aboutInfo: String = ""

    @SerializedName("status")
    var status: String = ""

    /**
     * Restores an instance from a Parcel written by writeToParcel; each read must sit at the same
     * position as its matching write, or every later field would pick up the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        // The ZDIdNamePair class loader lets the unmarshaller find that class's CREATOR for each
        // Parcelable item that writeList stored; the unchecked cast assumes the list holds only
        // those items.
        associatedDepartments = parcel.readArrayList(ZDIdNamePair::class.java.classLoader) as ArrayList<ZDIdNamePair>
        lastName = parcel.readString()
        // If the Parcel holds a null string here, the elvis keeps this non-null field at an empty
        // string, the same as its declared default.
        extn = parcel.readString() ?: ""
        // Returns null when writeToParcel wrote a null role, so the field stays nullable after the
        // round trip.
        role = parcel.readParcelable(ZDIdNamePair::class.java.classLoader)
        langCode = parcel.readString() ?: ""
        emailId = parcel.readString() ?: ""
        photoURL = parcel.readString() ?: ""
        countryCode = parcel.readString() ?: ""
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isConfirmed = parcel.readByte() != 0.toByte()
        id = parcel.readString() ?: ""
        roleId = parcel.readString() ?: ""
        profile = parcel.readParcelable(ZDIdNamePair::class.java.classLoader)
        mobile = parcel.readString() ?: ""
        timeZone = parcel.readString() ?: ""
        associatedChatDepartmentIds = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        zuid = parcel.readString()
        associatedDepartmentIds = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        associatedChatDepartments = parcel.readArrayList(ZDIdNamePair::class.java.classLoader) as ArrayList<ZDIdNamePair>
        firstName = parcel.readString()
        phone = parcel.readString() ?: ""
        profileId = parcel.readString() ?: ""
        channelExpert = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        rolePermissionType = parcel.readString() ?: ""
        aboutInfo = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
    }

    /**
     * Zero means the parcelled form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeList records each element's type along with its value, so readArrayList can rebuild
        // the list with the same element classes.
        parcel.writeList(associatedDepartments)
        parcel.writeString(lastName)
        parcel.writeString(extn)
        // A null role is written as a null marker, which readParcelable turns back into null.
        parcel.writeParcelable(role, flags)
        parcel.writeString(langCode)
        parcel.writeString(emailId)
        parcel.writeString(photoURL)
        parcel.writeString(countryCode)
        // The Boolean is stored as one byte: 1 for true and 0 for false.
        parcel.writeByte(if (isConfirmed) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(roleId)
        parcel.writeParcelable(profile, flags)
        parcel.writeString(mobile)
        parcel.writeString(timeZone)
        parcel.writeList(associatedChatDepartmentIds)
        parcel.writeString(zuid)
        parcel.writeList(associatedDepartmentIds)
        parcel.writeList(associatedChatDepartments)
        parcel.writeString(firstName)
        parcel.writeString(phone)
        parcel.writeString(profileId)
        parcel.writeList(channelExpert)
        parcel.writeString(rolePermissionType)
        parcel.writeString(aboutInfo)
        parcel.writeString(status)
    }

    /**
     * Joins firstName and lastName and treats a null part as empty. For example, a null firstName
     * with lastName "Lee" gives "Lee", and two nulls give an empty string. The property has no
     * backing field, so neither Gson nor the Parcel code reads or writes it.
     */
    val displayName: String
        get() {
            return "${firstName ?: ""}${lastName ?: ""}"
        }

    /**
     * Naming the companion CREATOR makes it compile to a static CREATOR field, which Android's
     * Parcel looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ZDAgentDetail> {
        override fun createFromParcel(parcel: Parcel): ZDAgentDetail {
            return ZDAgentDetail(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ZDAgentDetail?> {
            return arrayOfNulls(size)
        }
    }

}
