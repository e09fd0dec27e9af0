/*
 * Holds a contact's help center user status and user id from JSON via Gson, and parcels the two
 * strings in the order userStatus then userId. helpCenter is not written, so it is null after a
 * parcel round trip.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDContactHelpCenter() : Parcelable {

    @SerializedName("helpCenter")
    var helpCenter: ZDHelpCenter? = null

    @SerializedName("userStatus")
    var userStatus: String = ""

    @SerializedName("userId")
    var userId: String = ""

    constructor(parcel: Parcel) : this() {
        // A null in either slot becomes an empty string, so both fields stay non-null.
        userStatus = parcel.readString() ?: ""
        userId = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userStatus)
        parcel.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<ZDContactHelpCenter> {
        override fun createFromParcel(parcel: Parcel): ZDContactHelpCenter {
            return ZDContactHelpCenter(parcel)
        }

        override fun newArray(size: Int): Array<ZDContactHelpCenter?> {
            return arrayOfNulls(size)
        }
    }
}
