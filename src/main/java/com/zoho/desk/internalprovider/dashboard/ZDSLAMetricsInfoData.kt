/*
 * Holds one JSON-mapped record with a department id, a name, an id and an active flag, and moves
 * it across Android Parcels. Gson fills the fields by their serialized keys and keeps the
 * initializer defaults for any key the JSON lacks. The Parcel constructor reads back what
 * writeToParcel wrote, in the same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDSLAMetricsInfoData() : Parcelable {
    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("isActive")
    var isActive: Boolean = false

    constructor(parcel: Parcel) : this() {
        departmentId = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        // Any nonzero byte reads as true, matching the 1 or 0 written below.
        isActive = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentId)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeByte(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSLAMetricsInfoData> {
        override fun createFromParcel(parcel: Parcel): ZDSLAMetricsInfoData {
            return ZDSLAMetricsInfoData(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAMetricsInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
