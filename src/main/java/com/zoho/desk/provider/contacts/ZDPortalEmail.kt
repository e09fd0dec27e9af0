/*
 * Holds one email entry of a portal user, filled by Gson from the JSON keys in the annotations and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle emailAddress, isVerified and isPrimary in the same order, because the parcel carries no
 * field names.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Class ZDPortalEmail
 * Zoho Desk Portal email object
 */
open class ZDPortalEmail() : Parcelable {
    /**
     * The email address of the portal user
     */
    @SerializedName("emailAddress")
    var emailAddress: String = ""
    /**
     * Email is verified
     */
    @SerializedName("isVerified")
    var isVerified: Boolean = false
    /**
     * Email is primary
     */
    @SerializedName("isPrimary")
    var isPrimary: Boolean = false

    constructor(parcel: Parcel) : this() {
        // A null string read back becomes an empty string, so emailAddress stays non-null after
        // unparcelling.
        emailAddress = parcel.readString() ?: ""
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isVerified = parcel.readByte() != 0.toByte()
        isPrimary = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailAddress)
        parcel.writeByte(if (isVerified) 1 else 0)
        parcel.writeByte(if (isPrimary) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDPortalEmail> {
        override fun createFromParcel(parcel: Parcel): ZDPortalEmail {
            return ZDPortalEmail(parcel)
        }

        override fun newArray(size: Int): Array<ZDPortalEmail?> {
            return arrayOfNulls(size)
        }
    }

}
