package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Class ZDPortalUsers
 * Zoho Desk Portal Users object
 */
open class ZDPortalUsers() : Parcelable {
    /**
     * The display name of the portal user
     */
    @SerializedName("displayName")
    var displayName: String = ""
    /**
     * The name of the portal user
     */
    @SerializedName("name")
    var name: String = ""
    /**
     * The list of E-mail address of the portal user
     */
    @SerializedName("email")
    var email = ArrayList<ZDPortalEmail>()
    /**
     * The status of the portal user
     */
    @SerializedName("status")
    var status: String = ""

    /**
     * Reads displayName, name, status, then email, matching the write order below. A new field must go in
     * at the same position on both sides.
     */
    constructor(parcel: Parcel) : this() {
        // Null strings read back as "", so these non-null properties never hold null.
        displayName = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
        parcel.readList(email, ZDPortalEmail::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeList(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDPortalUsers> {
        override fun createFromParcel(parcel: Parcel): ZDPortalUsers {
            return ZDPortalUsers(parcel)
        }

        override fun newArray(size: Int): Array<ZDPortalUsers?> {
            return arrayOfNulls(size)
        }
    }


}
