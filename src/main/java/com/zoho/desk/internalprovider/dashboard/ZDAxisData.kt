/*
 * Holds a display label, a field id and a selected flag, which Gson reads from JSON and which are
 * copied through a Parcel. The parcel order is label, flag, field id, which is not the order the
 * fields are declared in. The constructor and writeToParcel must keep that order in step.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAxisData() : Parcelable {

    @SerializedName("displayLabel")
    var displayLabel: String = ""

    @SerializedName("fieldId")
    var fieldId: String = ""

    @SerializedName("isSelected")
    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this() {
        displayLabel = parcel.readString() ?: ""
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isSelected = parcel.readByte() != 0.toByte()
        fieldId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayLabel)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(fieldId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAxisData> {
        override fun createFromParcel(parcel: Parcel): ZDAxisData {
            return ZDAxisData(parcel)
        }

        override fun newArray(size: Int): Array<ZDAxisData?> {
            return arrayOfNulls(size)
        }
    }

}
