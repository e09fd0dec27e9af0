/*
 * Holds one connector record that Gson fills from the JSON keys in the annotations and that can be
 * passed through an Android Parcel. writeToParcel and the Parcel constructor must handle the seven
 * fields in the same sequence, which differs from the declaration order. Any added field therefore
 * needs a matching write and read at the same position.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDConnector() : Parcelable {
    @SerializedName("userAccess")
    var userAccess = false

    @SerializedName("revokeUrl")
    var revokeUrl:String = ""

    @SerializedName("service")
    var service:String = ""

    @SerializedName("connectionLinkName")
    var connectionLinkName:String = ""

    @SerializedName("connectionName")
    var connectionName:String = ""

    @SerializedName("authoriseUrl")
    var authoriseUrl:String = ""

    @SerializedName("isAuthorised")
    var isAuthorised = false


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(revokeUrl)
        parcel.writeString(service)
        parcel.writeString(connectionLinkName)
        // Booleans travel as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (isAuthorised) 1 else 0)
        parcel.writeString(connectionName)
        parcel.writeString(authoriseUrl)
        parcel.writeByte(if (userAccess) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // A null string read back becomes an empty string, so these properties stay non-null after
        // unparcelling.
        revokeUrl = parcel.readString() ?: ""
        service = parcel.readString() ?: ""
        connectionLinkName = parcel.readString() ?: ""
        isAuthorised = parcel.readByte() != 0.toByte()
        connectionName = parcel.readString() ?: ""
        authoriseUrl = parcel.readString() ?: ""
        userAccess = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<ZDConnector> {
        override fun createFromParcel(parcel: Parcel): ZDConnector {
            return ZDConnector(parcel)
        }

        override fun newArray(size: Int): Array<ZDConnector?> {
            return arrayOfNulls(size)
        }
    }
}
