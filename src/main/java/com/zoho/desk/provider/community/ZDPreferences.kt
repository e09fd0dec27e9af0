/*
 * Carries the shape, background colour and text colour strings used to display a creator label,
 * parceled as three strings in a fixed order.
 */
package com.zoho.desk.provider.community

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Display preferences of a creator label
 * */
open class ZDPreferences() : Parcelable {

    @SerializedName("shape")
    var shape: String = ""

    @SerializedName("bgColor")
    var bgColor: String = ""

    @SerializedName("textColor")
    var textColor: String = ""

    /**
     * Reads shape, bgColor and textColor in the order writeToParcel writes them. A null in the
     * parcel becomes an empty string, so all three stay non-null after a round trip.
     */
    constructor(parcel: Parcel) : this() {
        shape = parcel.readString() ?: ""
        bgColor = parcel.readString() ?: ""
        textColor = parcel.readString() ?: ""
    }

    /**
     * @exclude
     * */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shape)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
    }

    /**
     * @exclude
     * */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * @exclude
     * */
    companion object CREATOR : Parcelable.Creator<ZDPreferences> {
        override fun createFromParcel(parcel: Parcel): ZDPreferences {
            return ZDPreferences(parcel)
        }

        override fun newArray(size: Int): Array<ZDPreferences?> {
            return arrayOfNulls(size)
        }
    }

}
