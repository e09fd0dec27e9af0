/*
 * Describes a thread action as a method, rel and href triple, which Gson fills from the JSON keys
 * of the same names. It moves through a Parcel as three strings in one fixed order.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDThreadAction():Parcelable {
    @SerializedName("method")
    var method = ""
    @SerializedName("rel")
    var rel = ""
    @SerializedName("href")
    var href = ""

    /**
     * Reads fields in the order writeToParcel wrote them, and a null string falls back to empty so
     * these non-null fields stay non-null.
     */
    constructor(parcel: Parcel) : this() {
        method = parcel.readString() ?: ""
        rel = parcel.readString() ?: ""
        href = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        parcel.writeString(rel)
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDThreadAction> {
        override fun createFromParcel(parcel: Parcel): ZDThreadAction {
            return ZDThreadAction(parcel)
        }

        override fun newArray(size: Int): Array<ZDThreadAction?> {
            return arrayOfNulls(size)
        }
    }

}
