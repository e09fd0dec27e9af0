/*
 * Holds the actor attached to a ZDCannedDetail: five nullable strings that Gson maps from JSON and
 * that are parceled in the order id, name, email, photoURL, type.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDCannedMessageActor() : Parcelable {

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("photoURL")
    var photoURL: String? = ""

    @SerializedName("type")
    var type: String? = ""


    /**
     * Reads the five strings in the writer's order. Null values stay null, and the empty-string
     * defaults are replaced by whatever was written.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        email = parcel.readString()
        photoURL = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(photoURL)
        parcel.writeString(type)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDCannedMessageActor> {
        override fun createFromParcel(parcel: Parcel): ZDCannedMessageActor {
            return ZDCannedMessageActor(parcel)
        }

        override fun newArray(size: Int): Array<ZDCannedMessageActor?> {
            return arrayOfNulls(size)
        }
    }
}
