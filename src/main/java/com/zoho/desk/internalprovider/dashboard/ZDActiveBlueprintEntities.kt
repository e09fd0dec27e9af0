/*
 * Holds one blueprint's name, id, active entity count and active flag. Gson fills it through the
 * serialized names, and it is passed between Android components as a Parcelable.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDActiveBlueprintEntities() : Parcelable {

    /**
     * Gson uses the no-argument constructor, so a key missing from the JSON keeps these defaults.
     */
    @SerializedName("blueprintName") var blueprintName: String = ""

    @SerializedName("blueprintId") var blueprintId: String = ""

    @SerializedName("activeEntitiesCount") var activeEntitiesCount: String = "0"

    @SerializedName("isActive") var isActive: Boolean = false

    /**
     * Reads the fields in the order writeToParcel writes them (name, active byte, id, count), and
     * any null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        blueprintName = parcel.readString() ?:""
        // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
        isActive = parcel.readByte() != 0.toByte()
        blueprintId = parcel.readString() ?:""
        activeEntitiesCount = parcel.readString() ?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blueprintName)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(blueprintId)
        parcel.writeString(activeEntitiesCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZDActiveBlueprintEntities> {
            override fun createFromParcel(parcel: Parcel): ZDActiveBlueprintEntities {
                return ZDActiveBlueprintEntities(parcel)
            }

            override fun newArray(size: Int): Array<ZDActiveBlueprintEntities?> {
                return arrayOfNulls(size)
            }
        }
    }
}
