/*
 * Wraps the list of teams that Gson fills from the "teams" key of a response, with each entry
 * parsed as a ZDTeam. It implements Parcelable, and CREATOR builds instances through the Parcel
 * constructor.
 */
package com.zoho.desk.provider.teams

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTeamsList():Parcelable{
    @SerializedName("teams")
    var teams:ArrayList<ZDTeam> = ArrayList<ZDTeam>()
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    constructor(parcel: Parcel) : this() {
    }

    companion object CREATOR : Parcelable.Creator<ZDTeamsList> {
        override fun createFromParcel(parcel: Parcel): ZDTeamsList {
            return ZDTeamsList(parcel)
        }

        override fun newArray(size: Int): Array<ZDTeamsList?> {
            return arrayOfNulls(size)
        }
    }
}
