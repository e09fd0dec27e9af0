/*
 * Pairs an id with a name, which Gson fills from the "id" and "name" keys and which is parcelled
 * as two strings, id first. ZDAgentDetail reads its role, profile and department items back
 * through this class's CREATOR.
 */
package com.zoho.desk.provider.agents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDIdNamePair() : Parcelable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    constructor(parcel: Parcel) : this() {
        // A null string in the Parcel becomes an empty string, so both fields stay non-null.
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ZDIdNamePair> {
        override fun createFromParcel(parcel: Parcel): ZDIdNamePair {
            return ZDIdNamePair(parcel)
        }

        override fun newArray(size: Int): Array<ZDIdNamePair?> {
            return arrayOfNulls(size)
        }
    }


}
