/*
 * Records how a contact is mapped, through a nullable mapping id, a nullable mapping type and a
 * flag for account ticket visibility. Gson fills these from JSON, and an Android Parcel carries
 * them as two strings followed by one byte.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public open class ZDMappingInfo() : Parcelable {

    @SerializedName("mappingId")
    public var mappingId: String? = null

    @SerializedName("mappingType")
    public var mappingType: String? = null

    @SerializedName("isAccountTicketsViewable")
    public var isAccountTicketsViewable: Boolean = false

    /**
     * Nulls round-trip unchanged here, because writeString accepts null and readString returns it.
     * Any nonzero byte reads as true, so a stored 1 gives true and a stored 0 gives false.
     */
    public constructor(parcel: Parcel) : this() {
        mappingId = parcel.readString()
        mappingType = parcel.readString()
        isAccountTicketsViewable = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mappingId)
        parcel.writeString(mappingType)
        // Parcel has no boolean writer used here, so the flag is stored as a byte, 1 for true and
        // 0 for false.
        parcel.writeByte(if (isAccountTicketsViewable) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<ZDMappingInfo> {
        override fun createFromParcel(parcel: Parcel): ZDMappingInfo {
            return ZDMappingInfo(parcel)
        }

        override fun newArray(size: Int): Array<ZDMappingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
