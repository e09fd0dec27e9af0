/*
 * Adds an author name and type on top of ZDAuthor, both read from JSON via Gson and carried
 * through a Parcel. The parcel layout is the superclass fields first, then name, then type, and
 * the constructor reads them back in that same order.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTicketsAuthor : ZDAuthor, Parcelable {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // The property initializers below run before this body, so the parcel values replace the
        // defaults rather than being reset by them.
        name = parcel.readString() ?: ""
        type = parcel.readString()
    }

    @SerializedName("name")
    var name: String = ""

    @SerializedName("type")
    var type: String? = null

    /**
     * These writes must follow the same order as the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketsAuthor> {
        override fun createFromParcel(parcel: Parcel): ZDTicketsAuthor {
            return ZDTicketsAuthor(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketsAuthor?> {
            return arrayOfNulls(size)
        }
    }
}
