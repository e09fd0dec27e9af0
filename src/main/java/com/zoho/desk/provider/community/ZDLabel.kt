/*
 * Holds the label shown for a topic creator, nested inside ZDCreator, with its display preferences
 * parceled before its own strings.
 */
package com.zoho.desk.provider.community

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Label of a topic creator
 * */
open class ZDLabel() : Parcelable {

    @SerializedName("preferences")
    var preferences: ZDPreferences = ZDPreferences()

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("logoUrl")
    var logoUrl: String? = null

    /**
     * Reads preferences, name, id and logoUrl in the order writeToParcel writes them. Missing
     * preferences become an empty ZDPreferences, and a missing name or id becomes an empty string,
     * while logoUrl may stay null.
     */
    constructor(parcel: Parcel) : this() {
        preferences = parcel.readParcelable(ZDPreferences::class.java.classLoader) ?: ZDPreferences()
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        logoUrl = parcel.readString()
    }

    /**
     * @exclude
     * */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(preferences, flags)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(logoUrl)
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
    companion object CREATOR : Parcelable.Creator<ZDLabel> {
        override fun createFromParcel(parcel: Parcel): ZDLabel {
            return ZDLabel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel code that reads
         * arrays of labels.
         */
        override fun newArray(size: Int): Array<ZDLabel?> {
            return arrayOfNulls(size)
        }
    }

}
