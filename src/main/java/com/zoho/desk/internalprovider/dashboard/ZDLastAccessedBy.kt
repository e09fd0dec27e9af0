/*
 * Describes the person who last accessed an item by photo URL, names and id, taken from JSON keys
 * through Gson. It moves between components as a Parcelable, and its five strings are written and
 * read back in one fixed order. CREATOR rebuilds an instance by calling the Parcel constructor.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDLastAccessedBy() : Parcelable {

    @SerializedName("photoURL")
    var photoURL: String = ""

    @SerializedName("firstName")
    var firstName: String = ""

    @SerializedName("lastName")
    var lastName: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    /**
     * Reads back in the order photoURL, firstName, lastName, name, id, the same sequence
     * writeToParcel uses. A null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        photoURL = parcel.readString() ?: ""
        firstName = parcel.readString() ?: ""
        lastName = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoURL)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDLastAccessedBy> {
        override fun createFromParcel(parcel: Parcel): ZDLastAccessedBy {
            return ZDLastAccessedBy(parcel)
        }

        override fun newArray(size: Int): Array<ZDLastAccessedBy?> {
            return arrayOfNulls(size)
        }
    }
}
