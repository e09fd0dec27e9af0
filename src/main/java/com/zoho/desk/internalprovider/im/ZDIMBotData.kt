/*
 * Describes one bot record as mapped from JSON by Gson and carries it between components as a
 * Parcelable. The record covers identifiers, name, creation details, description, status,
 * department and type. All nine fields are strings that writeToParcel writes and the Parcel
 * constructor reads in the same order. Because every value is read as a plain string, swapping two
 * lines on one side silently swaps their values rather than failing.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDIMBotData() : Parcelable {

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("createdTime")
    var createdTime: String? = ""

    @SerializedName("createdBy")
    var createdBy: String? = ""

    @SerializedName("deskBotId")
    var deskBotId: String? = ""

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("status")
    var status: String? = ""

    @SerializedName("departmentId")
    var departmentId: String? = ""

    @SerializedName("type")
    var type: String? = ""


    /**
     * Every field starts as empty text, but a value written as null is read back as null and
     * replaces that default.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        createdTime = parcel.readString()
        createdBy = parcel.readString()
        deskBotId = parcel.readString()
        description = parcel.readString()
        status = parcel.readString()
        departmentId = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(createdTime)
        parcel.writeString(createdBy)
        parcel.writeString(deskBotId)
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeString(departmentId)
        parcel.writeString(type)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDIMBotData> {
        override fun createFromParcel(parcel: Parcel): ZDIMBotData {
            return ZDIMBotData(parcel)
        }

        override fun newArray(size: Int): Array<ZDIMBotData?> {
            return arrayOfNulls(size)
        }
    }
}
