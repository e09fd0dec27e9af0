/*
 * Carries a department id with lists of agent and team ids, filled by Gson from JSON and passed
 * between Android components as a Parcelable. writeToParcel writes departmentId, agentIds and
 * teamIds in that order, and the Parcel constructor must read them back in the same order.
 */
package com.zoho.desk.provider.blueprint

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ZDBluePrintOwners() : Parcelable {

    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("agentIds")
    var agentIds: ArrayList<String> = arrayListOf()

    @SerializedName("teamIds")
    var teamIds: ArrayList<String> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel becomes empty, keeping the field non-null.
        departmentId = parcel.readString() ?: ""
        agentIds = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        teamIds = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentId)
        parcel.writeList(agentIds)
        parcel.writeList(teamIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDBluePrintOwners> {
        override fun createFromParcel(parcel: Parcel): ZDBluePrintOwners {
            return ZDBluePrintOwners(parcel)
        }

        override fun newArray(size: Int): Array<ZDBluePrintOwners?> {
            return arrayOfNulls(size)
        }
    }


}
