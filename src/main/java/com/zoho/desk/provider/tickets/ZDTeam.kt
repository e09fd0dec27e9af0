/*
 * Holds a team's id and name from JSON and carries both through an Android Parcel as two strings,
 * id first.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ZDTeam() : Parcelable {

    @SerializedName("name")
    var name : String = ""

    @SerializedName("id")
    var id : String = ""

    /**
     * Reads id before name to match writeToParcel, not the declaration order. A null string from
     * the parcel becomes "".
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTeam> {
        override fun createFromParcel(parcel: Parcel): ZDTeam {
            return ZDTeam(parcel)
        }

        override fun newArray(size: Int): Array<ZDTeam?> {
            return arrayOfNulls(size)
        }
    }

}
