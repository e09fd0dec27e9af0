/*
 * Describes a help center by its name, id, url and status strings, which Gson fills and an Android
 * Parcel carries in that order. Every field defaults to an empty string, so callers never see null
 * from the Kotlin side.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public open class ZDHelpCenter() : Parcelable {
    @SerializedName("name")
    public var name: String = ""

    @SerializedName("id")
    public var id: String = ""

    @SerializedName("url")
    public var url: String = ""

    @SerializedName("status")
    public var status: String = ""

    /**
     * Reads the four strings in write order. A null read falls back to an empty string, which
     * keeps the non-null types valid.
     */
    public constructor(parcel: Parcel) : this() {
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        url = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order name, id, url, status must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<ZDHelpCenter> {
        override fun createFromParcel(parcel: Parcel): ZDHelpCenter {
            return ZDHelpCenter(parcel)
        }

        override fun newArray(size: Int): Array<ZDHelpCenter?> {
            return arrayOfNulls(size)
        }
    }
}
