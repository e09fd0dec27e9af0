/*
 * Describes one blueprint's name, id, active flag and average time in hours, parsed by Gson from
 * the named keys and parcelled as three strings plus one byte.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAverageTimePerBlueprint() : Parcelable {

    @SerializedName("blueprintName")
    var blueprintName: String=""

    @SerializedName("blueprintId")
    var blueprintId: String=""

    @SerializedName("averageTimeInHours")
    var averageTimeInHours: String="0"

    @SerializedName("isActive")
    var isActive: Boolean=false

    constructor(parcel: Parcel) : this() {
        blueprintName = parcel.readString()?:""
        // The parcel order differs from declaration order: the isActive byte sits between the name
        // and the id, so both methods must keep this sequence. The byte is 1 for true and 0 for
        // false, and any nonzero byte reads as true.
        isActive = parcel.readByte() != 0.toByte()
        blueprintId = parcel.readString()?:""
        // Read last because writeToParcel writes it last; a null string here becomes an empty
        // string.
        averageTimeInHours = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blueprintName)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(blueprintId)
        parcel.writeString(averageTimeInHours)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAverageTimePerBlueprint> {
        override fun createFromParcel(parcel: Parcel): ZDAverageTimePerBlueprint {
            return ZDAverageTimePerBlueprint(parcel)
        }

        override fun newArray(size: Int): Array<ZDAverageTimePerBlueprint?> {
            return arrayOfNulls(size)
        }
    }

}
