/*
 * Holds counts of phone agents per status, keyed by the upper-case JSON names through Gson and
 * kept as strings rather than numbers. It passes them between Android components as a Parcelable,
 * writing and reading its six values in one order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDPhoneAgentsCount() : Parcelable {

    @SerializedName("AVAILABLE")
    var AVAILABLE: String = "0"

    @SerializedName("ONCALL")
    var ONCALL: String = "0"

    @SerializedName("ACW")
    var ACW: String = "0"

    @SerializedName("BUSY")
    var BUSY: String = "0"

    @SerializedName("OFFLINE")
    var OFFLINE: String = "0"

    /**
     * Unlike the other counts, ONLINE starts as an empty string instead of "0".
     */
    @SerializedName("ONLINE")
    var ONLINE: String = ""

    /**
     * If readString yields null, the count becomes an empty string rather than "0". Any caller
     * that parses these values as numbers sees that empty string.
     */
    constructor(parcel: Parcel) : this() {
        AVAILABLE = parcel.readString() ?: ""
        ONCALL = parcel.readString() ?: ""
        ACW = parcel.readString() ?: ""
        BUSY = parcel.readString() ?: ""
        OFFLINE = parcel.readString() ?: ""
        ONLINE = parcel.readString() ?: ""
    }

    /**
     * The write order AVAILABLE, ONCALL, ACW, BUSY, OFFLINE, ONLINE must match the read order in
     * the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AVAILABLE)
        parcel.writeString(ONCALL)
        parcel.writeString(ACW)
        parcel.writeString(BUSY)
        parcel.writeString(OFFLINE)
        parcel.writeString(ONLINE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDPhoneAgentsCount> {
        override fun createFromParcel(parcel: Parcel): ZDPhoneAgentsCount {
            return ZDPhoneAgentsCount(parcel)
        }

        override fun newArray(size: Int): Array<ZDPhoneAgentsCount?> {
            return arrayOfNulls(size)
        }
    }
}
