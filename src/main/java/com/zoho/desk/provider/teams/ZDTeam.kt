/*
 * Models a team as Gson reads it from JSON, with each field tied to the JSON key in its
 * @SerializedName, and lets it be passed between Android components as a Parcelable. Text fields
 * start as "" and list fields start as empty lists, so a newly built or partly filled team has no
 * null members. writeToParcel flattens the fields, and the Parcel constructor, reached through
 * CREATOR, rebuilds them in the same order.
 */
package com.zoho.desk.provider.teams

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTeam():Parcelable{
    @SerializedName("id")
    var id:String=""
    @SerializedName("subTeams")
    var subTeams:ArrayList<String> = ArrayList<String>()
    @SerializedName("agents")
    var agents:ArrayList<String> = ArrayList<String>()
    @SerializedName("description")
    var description:String=""
    @SerializedName("rolesWithSubordinates")
    var rolesWithSubordinates:ArrayList<String> = ArrayList<String>()
    @SerializedName("name")
    var name:String=""
    @SerializedName("roles")
    var roles:ArrayList<String> = ArrayList<String>()
    @SerializedName("departmentId")
    var departmentId:String=""
    @SerializedName("derivedAgents")
    var derivedAgents:ArrayList<String> = ArrayList<String>()
    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as id, description, name, departmentId, subTeams, agents, roles,
     * rolesWithSubordinates, derivedAgents, and the Parcel constructor reads them back in that
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(departmentId)
        parcel.writeStringList(subTeams)
        parcel.writeStringList(agents)
        parcel.writeStringList(roles)
        parcel.writeStringList(rolesWithSubordinates)
        parcel.writeStringList(derivedAgents)
    }

    /**
     * If the parcel yields null, each elvis fallback restores the field's starting default, so the
     * non-null types hold after unparceling; an empty list written by writeStringList comes back
     * as an empty list.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        departmentId = parcel.readString() ?: ""
        subTeams = parcel.createStringArrayList() ?: ArrayList<String>()
        agents = parcel.createStringArrayList() ?: ArrayList<String>()
        roles = parcel.createStringArrayList() ?: ArrayList<String>()
        rolesWithSubordinates = parcel.createStringArrayList() ?: ArrayList<String>()
        derivedAgents = parcel.createStringArrayList() ?: ArrayList<String>()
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
