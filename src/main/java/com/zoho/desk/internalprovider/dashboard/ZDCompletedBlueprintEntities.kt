/*
 * Describes one blueprint by its name, id, count of completed entities and an active flag, mapped
 * by Gson and passed as a Parcelable. The parcel order is name, flag, id, count, which differs
 * from the field order above. The constructor reads in that same parcel order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDCompletedBlueprintEntities() : Parcelable {

    @SerializedName("blueprintName")
    var blueprintName:String = ""

    @SerializedName("blueprintId")
    var blueprintId:String = ""

    @SerializedName("completedEntitiesCount")
    var completedEntitiesCount:String = "0"

    @SerializedName("isActive")
    var isActive = false

    companion object CREATOR : Parcelable.Creator<ZDCompletedBlueprintEntities> {
        override fun createFromParcel(parcel: Parcel): ZDCompletedBlueprintEntities {
            return ZDCompletedBlueprintEntities(parcel)
        }

        override fun newArray(size: Int): Array<ZDCompletedBlueprintEntities?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blueprintName)
        // The Boolean is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(blueprintId)
        parcel.writeString(completedEntitiesCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        blueprintName = parcel.readString()?:""
        // Any nonzero byte reads as true, so a written 1 gives back true.
        isActive = parcel.readByte().toInt() != 0
        blueprintId = parcel.readString()?:""
        completedEntitiesCount = parcel.readString()?:""
    }
}
