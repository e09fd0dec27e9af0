/*
 * Holds one agent's name, zuid and email, filled from JSON by Gson through the SerializedName keys
 * and passed between components as a Parcelable. The three strings are read back in the order
 * writeToParcel writes them, so both methods must change together.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDChannelAgentData() : Parcelable {

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("zuid")
    var zuid: String? = ""

    @SerializedName("email")
    var email: String? = ""

    /**
     * A null written by writeToParcel comes back as null, replacing the empty default.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        zuid = parcel.readString()
        email = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(zuid)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDChannelAgentData> {
        override fun createFromParcel(parcel: Parcel): ZDChannelAgentData {
            return ZDChannelAgentData(parcel)
        }

        override fun newArray(size: Int): Array<ZDChannelAgentData?> {
            return arrayOfNulls(size)
        }
    }
}
