/*
 * Holds one dashboard's metadata, parsed from JSON by Gson via the SerializedName keys and sent
 * across Android components as a Parcelable. Its nested folder and user objects travel inside the
 * same parcel through their own Parcelable code. The Parcel constructor reads exactly the sequence
 * that writeToParcel writes. That sequence interleaves strings and flag bytes in an order unlike
 * the field declarations, so both methods must change together.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDDashboardDetail() : Parcelable {

    @SerializedName("displayLabel")
    var displayLabel: String = "0"

    @SerializedName("modifiedTime")
    var modifiedTime: String = ""

    /**
     * Because the class has a no-argument constructor, Gson keeps these initial values for keys
     * missing from the JSON, so absent flags read as true.
     */
    @SerializedName("isSystemGenerated")
    var isSystemGenerated: Boolean = true

    @SerializedName("description")
    var description: String = ""

    @SerializedName("lastAccessedTime")
    var lastAccessedTime: String = ""

    @SerializedName("dashboardUIUrl")
    var dashboardUIUrl: String = ""

    @SerializedName("reactNiceUrl")
    var reactNiceUrl: String = ""

    @SerializedName("isEditable")
    var isEditable: Boolean = true

    @SerializedName("isCustomizable")
    var isCustomizable: Boolean = true

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("isDefault")
    var isDefault: Boolean = false

    @SerializedName("dashboardFolder")
    var dashboardFolder: ZDDashboardFolder? = null

    @SerializedName("modifiedBy")
    var modifiedBy: ZDDashboardModifiedBy? = null

    @SerializedName("lastAccessedBy")
    var lastAccessedBy: ZDDashboardModifiedBy? = null

    companion object CREATOR : Parcelable.Creator<ZDDashboardDetail> {
        override fun createFromParcel(parcel: Parcel): ZDDashboardDetail {
            return ZDDashboardDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDDashboardDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read must match the type and position of its write. Reading a string where a byte was
     * written shifts every later field, and null strings fall back to empty.
     */
    constructor(parcel: Parcel) : this() {
        displayLabel = parcel.readString() ?: ""
        modifiedTime = parcel.readString() ?: ""
        isSystemGenerated = parcel.readByte() != 0.toByte()
        description = parcel.readString() ?: ""
        reactNiceUrl = parcel.readString() ?: ""
        lastAccessedTime = parcel.readString() ?: ""
        isDefault = parcel.readByte() != 0.toByte()
        dashboardUIUrl = parcel.readString() ?: ""
        isEditable = parcel.readByte() != 0.toByte()
        isCustomizable = parcel.readByte() != 0.toByte()
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        // The three nested objects come last, each rebuilt with its own class loader. One that was
        // written as null reads back as null.
        dashboardFolder = parcel.readParcelable(ZDDashboardFolder::class.java.classLoader)
        modifiedBy = parcel.readParcelable(ZDDashboardModifiedBy::class.java.classLoader)
        lastAccessedBy = parcel.readParcelable(ZDDashboardModifiedBy::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayLabel)
        parcel.writeString(modifiedTime)
        parcel.writeByte(if (isSystemGenerated) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(reactNiceUrl)
        parcel.writeString(lastAccessedTime)
        // Each flag takes one byte, with true as 1 and false as 0, and is matched by a nonzero
        // test on reading.
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeString(dashboardUIUrl)
        parcel.writeByte(if (isEditable) 1 else 0)
        parcel.writeByte(if (isCustomizable) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeParcelable(dashboardFolder, flags)
        parcel.writeParcelable(modifiedBy, flags)
        parcel.writeParcelable(lastAccessedBy, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
