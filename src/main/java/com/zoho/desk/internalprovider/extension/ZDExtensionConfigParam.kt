/*
 * Represents one configuration parameter of an extension, filled by Gson from JSON and carried
 * across an Android Parcel. writeToParcel emits the eleven fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDExtensionConfigParam() : Parcelable {
    @SerializedName("name")
    var name = ""

    @SerializedName("options")
    var options = ""

    @SerializedName("varId")
    var varId = ""

    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("userDefined")
    var userDefined = false

    @SerializedName("description")
    var description: String? = null

    @SerializedName("secure")
    var secure = false

    @SerializedName("mandatory")
    var mandatory = false

    @SerializedName("type")
    var type: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("defaultValue")
    var defaultValue: String? = null

    /**
     * The order here, starting with displayName rather than name, is the wire format. secure and
     * mandatory are adjacent bytes, so swapping their reads would silently exchange the two
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeByte(if (userDefined) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(options)
        parcel.writeString(description)
        parcel.writeByte(if (secure) 1 else 0)
        parcel.writeByte(if (mandatory) 1 else 0)
        parcel.writeString(varId)
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(defaultValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        displayName = parcel.readString()
        userDefined = parcel.readByte() != 0.toByte()
        // name, options and varId are non-null, so a null read from the parcel becomes an empty
        // string; the other strings keep null.
        name = parcel.readString() ?: ""
        options = parcel.readString() ?: ""
        description = parcel.readString()
        secure = parcel.readByte() != 0.toByte()
        mandatory = parcel.readByte() != 0.toByte()
        varId = parcel.readString() ?: ""
        type = parcel.readString()
        value = parcel.readString()
        defaultValue = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<ZDExtensionConfigParam> {
        override fun createFromParcel(parcel: Parcel): ZDExtensionConfigParam {
            return ZDExtensionConfigParam(parcel)
        }

        override fun newArray(size: Int): Array<ZDExtensionConfigParam?> {
            return arrayOfNulls(size)
        }
    }
}
