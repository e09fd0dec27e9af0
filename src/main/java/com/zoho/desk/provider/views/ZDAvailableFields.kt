/*
 * Describes one field: its label, name, id, type and three flags. Gson fills it from the matching
 * JSON keys, and it is carried between Android components as a Parcelable. The parcel constructor
 * reads values in exactly the order writeToParcel writes them: four strings, then three bytes.
 * Reordering or adding a value on only one side shifts every later value.
 */
package com.zoho.desk.provider.views

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public open class ZDAvailableFields() : Parcelable {

    @SerializedName("displayLabel")
    var displayLabel: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("isReadOnly")
    var isReadOnly: Boolean = false

    @SerializedName("isPHI")
    var isPHI: Boolean = false

    @SerializedName("isVisible")
    var isVisible: Boolean = false

    constructor(parcel : Parcel) : this() {
        // A null string from the parcel falls back to "", matching the field's default.
        displayLabel = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        // Each flag is one byte, and any non-zero byte reads as true. So the 1 written for true
        // comes back true and the 0 comes back false.
        isReadOnly = parcel.readByte() != 0.toByte()
        isPHI = parcel.readByte() != 0.toByte()
        isVisible = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayLabel)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
        // Booleans are written as single bytes in the same order that the parcel constructor reads
        // them: read-only, PHI, visible.
        parcel.writeByte(if (isReadOnly) 1 else 0)
        parcel.writeByte(if (isPHI) 1 else 0)
        parcel.writeByte(if (isVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAvailableFields> {
        override fun createFromParcel(parcel: Parcel): ZDAvailableFields {
            return ZDAvailableFields(parcel)
        }

        override fun newArray(size: Int): Array<ZDAvailableFields?> {
            return arrayOfNulls(size)
        }
    }
}
