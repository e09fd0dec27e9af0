/*
 * Holds one blueprint's SLA violation count, with its name, id and active flag, as Gson maps it
 * from JSON and as it moves through Android Parcels. It uses the same layout as
 * ZDSLAOverdueEntities, with a different key for the count.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDSLAViolatedEntities() : Parcelable {
    @SerializedName("blueprintName")
    var blueprintName: String = ""

    @SerializedName("blueprintId")
    var blueprintId: String = ""

    @SerializedName("slaViolatedEntitiesCount")
    var slaViolatedEntitiesCount: String = "0"

    @SerializedName("isActive")
    var isActive: Boolean = false

    constructor(parcel: Parcel) : this() {
        blueprintName = parcel.readString() ?: ""
        // The order is name, then flag, then id, then count: reads copy writeToParcel rather than
        // the field order, and a nonzero byte means active.
        isActive = parcel.readByte() != 0.toByte()
        blueprintId = parcel.readString() ?: ""
        slaViolatedEntitiesCount = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blueprintName)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(blueprintId)
        parcel.writeString(slaViolatedEntitiesCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSLAViolatedEntities> {
        override fun createFromParcel(parcel: Parcel): ZDSLAViolatedEntities {
            return ZDSLAViolatedEntities(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAViolatedEntities?> {
            return arrayOfNulls(size)
        }
    }
}
