/*
 * Holds one phone agent record that Gson fills from JSON and that Android can carry through a
 * Parcel. writeToParcel writes the eight strings in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR wraps that constructor for the framework. Any string
 * read back as null becomes an empty string.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson maps JSON keys through the SerializedName values, not the property names; fullName is
 * filled from the key fullName.
 */
open class ZDPhoneAgentsData()  : Parcelable {

    @SerializedName("mode")
    var mode: String = ""

    @SerializedName("firstName")
    var firstName: String = "0"

    @SerializedName("lastName")
    var lastName: String = "0"

    @SerializedName("photoURL")
    var photoURL: String = "0"

    @SerializedName("fullName")
    var fullName: String = "0"

    @SerializedName("id")
    var id: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("status")
    var status: String = ""

    /**
     * The write order is mode, firstName, lastName, photoURL, fullName, id, email, status. Parcel
     * strings carry no keys, so the Parcel constructor must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(photoURL)
        parcel.writeString(fullName)
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this() {
        mode = parcel.readString() ?: ""
        firstName = parcel.readString() ?: ""
        lastName = parcel.readString() ?: ""
        photoURL = parcel.readString() ?: ""
        fullName = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        email = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to rebuild
     * instances. newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ZDPhoneAgentsData> {
        override fun createFromParcel(parcel: Parcel): ZDPhoneAgentsData = ZDPhoneAgentsData(parcel)

        override fun newArray(size: Int): Array<ZDPhoneAgentsData?> = arrayOfNulls(size)
    }
}
