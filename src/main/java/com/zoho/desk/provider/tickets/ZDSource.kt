/*
 * Describes where a ticket came from: an external id, an app name, a photo URL, a permalink and a
 * type. Every field is a nullable string that Gson fills from JSON. The object travels through an
 * Android Parcel as five strings. The write order and the read order must stay the same.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ZDSource() : Parcelable {

    @SerializedName("extId")
    var extId : String? = null

    @SerializedName("appName")
    var appName : String? = null

    @SerializedName("appPhotoURL")
    var appPhotoURL : String? = null

    @SerializedName("permalink")
    var permalink :String? = null

    @SerializedName("type")
    var type : String? = null

    /**
     * Reads the five strings in the order writeToParcel writes them: extId, appName, appPhotoURL,
     * permalink, type. Because all the values are strings, a mismatch would not fail; it would
     * silently put values in the wrong fields.
     */
    constructor(parcel: Parcel): this() {
        extId = parcel.readString()
        appName = parcel.readString()
        appPhotoURL = parcel.readString()
        permalink = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extId)
        parcel.writeString(appName)
        parcel.writeString(appPhotoURL)
        parcel.writeString(permalink)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSource> {
        override fun createFromParcel(parcel: Parcel): ZDSource {
            return ZDSource(parcel)
        }

        override fun newArray(size: Int): Array<ZDSource?> {
            return arrayOfNulls(size)
        }
    }

}
