/*
 * Holds the profile of whoever last modified a dashboard item. Gson fills it from JSON through the
 * SerializedName keys, and it moves between Android components as a Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. CREATOR is the hook the platform calls to rebuild instances.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDDashboardModifiedBy() : Parcelable {

    @SerializedName("lastName")
    var lastName: String = ""

    @SerializedName("agent")
    var agent: Boolean = true

    @SerializedName("displayName")
    var displayName: String = ""

    @SerializedName("externalId")
    var externalId: String = ""

    @SerializedName("emailId")
    var emailId: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("zuid")
    var zuid: String = ""

    @SerializedName("photoURL")
    var photoURL: String = ""

    @SerializedName("firstName")
    var firstName: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("roleName")
    var roleName: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("email")
    var email: String = ""

    /**
     * Reads the thirteen values in the same sequence writeToParcel wrote them. A string that comes
     * back as null becomes an empty string, so every field stays non-null.
     */
    constructor(parcel: Parcel) : this() {
        lastName = parcel.readString() ?: ""
        // The flag travels as one byte, and any nonzero byte reads as true. A written 1 restores
        // true and a written 0 restores false.
        agent = parcel.readByte() != 0.toByte()
        displayName = parcel.readString() ?: ""
        externalId = parcel.readString() ?: ""
        emailId = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        zuid = parcel.readString() ?: ""
        photoURL = parcel.readString() ?: ""
        firstName = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        roleName = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        email = parcel.readString() ?: ""
    }

    /**
     * Adding or reordering a field here without the same change in the Parcel constructor shifts
     * every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastName)
        parcel.writeByte(if (agent) 1 else 0)
        parcel.writeString(displayName)
        parcel.writeString(externalId)
        parcel.writeString(emailId)
        parcel.writeString(type)
        parcel.writeString(zuid)
        parcel.writeString(photoURL)
        parcel.writeString(firstName)
        parcel.writeString(name)
        parcel.writeString(roleName)
        parcel.writeString(id)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDashboardModifiedBy> {
        override fun createFromParcel(parcel: Parcel): ZDDashboardModifiedBy {
            return ZDDashboardModifiedBy(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ZDDashboardModifiedBy?> {
            return arrayOfNulls(size)
        }
    }
}
