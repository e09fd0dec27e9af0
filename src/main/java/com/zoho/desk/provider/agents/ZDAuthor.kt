/*
 * Holds an author's name, photo URL, id and email as Gson reads them from their serialized names,
 * and carries them through an Android Parcel. writeToParcel and the Parcel constructor handle the
 * five strings in the same order, so a new field must go at the same position in both.
 */
package com.zoho.desk.provider.agents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDAuthor() : Parcelable {

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String = ""

    @SerializedName("photoURL")
    var photoURL: String? = null

    @SerializedName("id")
    var id: String = ""

    @SerializedName("email")
    var email: String? = null

    constructor(parcel: Parcel) : this() {
        firstName = parcel.readString()
        // lastName and id are non-null, so a null read from the Parcel becomes an empty string;
        // firstName, photoURL and email keep null as it is.
        lastName = parcel.readString() ?: ""
        photoURL = parcel.readString()
        id = parcel.readString() ?: ""
        email = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(photoURL)
        parcel.writeString(id)
        parcel.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<ZDAuthor> {
        override fun createFromParcel(parcel: Parcel): ZDAuthor {
            return ZDAuthor(parcel)
        }

        override fun newArray(size: Int): Array<ZDAuthor?> {
            return arrayOfNulls(size)
        }
    }
}
