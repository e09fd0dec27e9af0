/*
 * Holds seven string values that Gson fills from matching JSON keys and that Android can pass
 * between components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR uses that constructor to rebuild each instance.
 */
package com.zoho.desk.provider.datasharing

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDDataSharing() : Parcelable {
    @SerializedName("tickets")
    var tickets = ""

    @SerializedName("calls")
    var calls = ""

    @SerializedName("accounts")
    var accounts = ""

    @SerializedName("contacts")
    var contacts = ""

    @SerializedName("tasks")
    var tasks = ""

    @SerializedName("events")
    var events = ""

    @SerializedName("products")
    var products = ""

    /**
     * A string read back as null becomes an empty string, so every field stays non-null after
     * unparcelling. The read order must match writeToParcel field for field.
     */
    constructor(parcel: Parcel) : this() {
        tickets = parcel.readString() ?: ""
        calls = parcel.readString() ?: ""
        accounts = parcel.readString() ?: ""
        contacts = parcel.readString() ?: ""
        tasks = parcel.readString() ?: ""
        events = parcel.readString() ?: ""
        products = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tickets)
        parcel.writeString(calls)
        parcel.writeString(accounts)
        parcel.writeString(contacts)
        parcel.writeString(tasks)
        parcel.writeString(events)
        parcel.writeString(products)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<ZDDataSharing> {
        override fun createFromParcel(parcel: Parcel): ZDDataSharing {
            return ZDDataSharing(parcel)
        }

        override fun newArray(size: Int): Array<ZDDataSharing?> {
            return arrayOfNulls(size)
        }
    }

}
