/*
 * Carries a single contact id, filled from the JSON "contactId" key by Gson and passed between
 * components as a Parcelable holding one string.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDIMContactDetail() : Parcelable {

    @SerializedName("contactId")
    var contactId: String? = ""

    /**
     * A null contactId written out is read back as null, not as the empty default.
     */
    constructor(parcel: Parcel) : this() {
        contactId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDIMContactDetail> {
        override fun createFromParcel(parcel: Parcel): ZDIMContactDetail {
            return ZDIMContactDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDIMContactDetail?> {
            return arrayOfNulls(size)
        }
    }
}
