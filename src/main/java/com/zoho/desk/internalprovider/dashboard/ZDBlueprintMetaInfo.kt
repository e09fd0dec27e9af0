/*
 * Holds blueprintName, blueprintId and isActive, which Gson reads from JSON, and copies them
 * through a Parcel in the order name, flag, id. Reading and writing must use that same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDBlueprintMetaInfo() : Parcelable {

    @SerializedName("blueprintName")
    var blueprintName = ""

    @SerializedName("blueprintId")
    var blueprintId = ""

    @SerializedName("isActive")
    var isActive = false

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel comes back as "", so the fields stay non-null.
        blueprintName = parcel.readString() ?: ""
        // writeToParcel stores the flag as 1 or 0; only a zero byte reads back as false.
        isActive = parcel.readByte() != 0.toByte()
        blueprintId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blueprintName)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(blueprintId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDBlueprintMetaInfo> {
        override fun createFromParcel(parcel: Parcel): ZDBlueprintMetaInfo {
            return ZDBlueprintMetaInfo(parcel)
        }

        override fun newArray(size: Int): Array<ZDBlueprintMetaInfo?> {
            return arrayOfNulls(size)
        }
    }

}
