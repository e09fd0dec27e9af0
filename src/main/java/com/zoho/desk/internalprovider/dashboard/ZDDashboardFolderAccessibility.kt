/*
 * Holds the access lists of a dashboard folder; Gson fills them from the JSON keys in the
 * annotations, and the class can travel inside an Android Parcel. writeToParcel and the Parcel
 * constructor must share one order: four string lists, then the type string. Android rebuilds
 * instances through CREATOR.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDDashboardFolderAccessibility() : Parcelable {

    @SerializedName("teams")
    var teams: ArrayList<String> = arrayListOf()

    @SerializedName("roles")
    var roles: ArrayList<String> = arrayListOf()

    @SerializedName("rolesAndSubordinates")
    var rolesAndSubordinates: ArrayList<String> = arrayListOf()

    @SerializedName("agents")
    var agents: ArrayList<String> = arrayListOf()

    @SerializedName("type")
    var type: String = ""

    /**
     * This order is the parcel format, so changing it without changing the constructor to match
     * would shift every value read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(teams)
        parcel.writeList(roles)
        parcel.writeList(rolesAndSubordinates)
        parcel.writeList(agents)
        parcel.writeString(type)
    }

    constructor(parcel: Parcel) : this() {
        // The lists were written with writeList, so they are read back into the empty defaults
        parcel.readList(teams, String::class.java.classLoader)
        parcel.readList(roles, String::class.java.classLoader)
        parcel.readList(rolesAndSubordinates, String::class.java.classLoader)
        parcel.readList(agents, String::class.java.classLoader)
        // A null string in the parcel becomes empty, which keeps type non-null.
        type = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDashboardFolderAccessibility> {
        override fun createFromParcel(parcel: Parcel): ZDDashboardFolderAccessibility {
            return ZDDashboardFolderAccessibility(parcel)
        }

        override fun newArray(size: Int): Array<ZDDashboardFolderAccessibility?> {
            return arrayOfNulls(size)
        }
    }
}
