/*
 * Holds one blueprint's SLA overdue count, with its name, id and active flag, as Gson maps it from
 * JSON and as it passes through Android Parcels. The count stays a string and defaults to "0"
 * until JSON sets it.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDSLAOverdueEntities() : Parcelable {
    @SerializedName("blueprintName")
    var blueprintName: String = ""

    @SerializedName("blueprintId")
    var blueprintId: String = ""

    @SerializedName("slaOverdueEntitiesCount")
    var slaOverdueEntitiesCount: String = "0"

    @SerializedName("isActive")
    var isActive: Boolean = false

    constructor(parcel: Parcel) : this() {
        blueprintName = parcel.readString() ?: ""
        // The flag is read second, right after the name, because writeToParcel writes it there;
        // this order differs from the field declarations and must stay paired with the writes.
        isActive = parcel.readByte() != 0.toByte()
        blueprintId = parcel.readString() ?: ""
        slaOverdueEntitiesCount = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blueprintName)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(blueprintId)
        parcel.writeString(slaOverdueEntitiesCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSLAOverdueEntities> {
        override fun createFromParcel(parcel: Parcel): ZDSLAOverdueEntities {
            return ZDSLAOverdueEntities(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAOverdueEntities?> {
            return arrayOfNulls(size)
        }
    }
}
