/*
 * Models one department as Gson reads it from JSON and lets it travel between Android components
 * as a Parcelable. Text fields, an agent id list and several flags are written to a parcel and
 * read back in one fixed order. That order begins with hasLogo, not with the declaration order,
 * and the parcel constructor and writeToParcel have to agree on it.
 */
package com.zoho.desk.provider.departments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public open class ZDDepartment() : Parcelable {

    @SerializedName("id")
    var id = ""

    @SerializedName("creatorId")
    var creatorId = ""

    /**
     * Starts as an empty list, so a department with no agents parcels an empty list rather than
     * null.
     */
    @SerializedName("associatedAgentIds")
    var associatedAgentIds = arrayListOf<String>()

    @SerializedName("hasLogo")
    var hasLogo = false

    @SerializedName("nameInCustomerPortal")
    var nameInCustomerPortal: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("isVisibleInCustomerPortal")
    var isVisibleInCustomerPortal = false

    @SerializedName("name")
    var name: String? = null

    @SerializedName("isEnabled")
    var isEnabled = false

    @SerializedName("isDefault")
    var isDefault = false


    /**
     * Reads the values in the same sequence writeToParcel wrote them; reordering either side
     * shifts every later value. Each flag takes one byte, and any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this() {
        hasLogo = parcel.readByte() != 0.toByte()
        id = parcel.readString() ?: ""
        // The nullable text fields keep a null value as null, while id and creatorId fall back to
        // an empty string.
        nameInCustomerPortal = parcel.readString()
        creatorId = parcel.readString() ?: ""
        description = parcel.readString()
        associatedAgentIds = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        isVisibleInCustomerPortal = parcel.readByte() != 0.toByte()
        name = parcel.readString()
        isEnabled = parcel.readByte() != 0.toByte()
        isDefault = parcel.readByte() != 0.toByte()
    }

    /**
     * Writes hasLogo, then the strings, the agent list and the remaining flags, each flag as one
     * byte of 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (hasLogo) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(nameInCustomerPortal)
        parcel.writeString(creatorId)
        parcel.writeString(description)
        parcel.writeList(associatedAgentIds)
        parcel.writeByte((if (isVisibleInCustomerPortal) 1 else 0).toByte())
        parcel.writeString(name)
        parcel.writeByte((if (isEnabled) 1 else 0).toByte())
        parcel.writeByte((if (isDefault) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDepartment> {
        override fun createFromParcel(parcel: Parcel): ZDDepartment {
            return ZDDepartment(parcel)
        }

        override fun newArray(size: Int): Array<ZDDepartment?> {
            return arrayOfNulls(size)
        }
    }


}
