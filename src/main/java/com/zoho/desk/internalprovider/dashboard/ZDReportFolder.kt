/*
 * Describes one report folder with three boolean flags, several string fields and an optional
 * accessibility object, filled by Gson and sent through Parcels. writeToParcel writes the fields
 * in a fixed order, with each boolean as a single byte. The Parcel constructor reads them back in
 * exactly that order, so any change to one side must be matched on the other.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDReportFolder() : Parcelable {

    @SerializedName("isEditable")
    var isEditable = true

    @SerializedName("isCustomizable")
    var isCustomizable = true

    @SerializedName("departmentId")
    var departmentId: String = "0"

    @SerializedName("isSystemGenerated")
    var isSystemGenerated = true

    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("reportsCount")
    var reportsCount: String = ""

    @SerializedName("accessibility")
    var accessibility: ZDDashboardFolderAccessibility? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is written as byte 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (isEditable) 1 else 0)
        parcel.writeByte(if (isCustomizable) 1 else 0)
        parcel.writeString(departmentId)
        parcel.writeByte(if (isSystemGenerated) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(reportsCount)
        // When accessibility is null, writeParcelable records a null marker. readParcelable then
        // returns null, so the field stays null after a round trip.
        parcel.writeParcelable(accessibility,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        isEditable=parcel.readByte()!=0.toByte()
        isCustomizable=parcel.readByte()!=0.toByte()
        departmentId=parcel.readString() ?: ""
        isSystemGenerated=parcel.readByte()!=0.toByte()
        name=parcel.readString() ?: ""
        description=parcel.readString() ?: ""
        id=parcel.readString() ?: ""
        reportsCount=parcel.readString() ?: ""
        accessibility=parcel.readParcelable(ZDDashboardFolderAccessibility::class.java.classLoader)

    }

    companion object CREATOR : Parcelable.Creator<ZDReportFolder> {
        override fun createFromParcel(parcel: Parcel): ZDReportFolder {
            return ZDReportFolder(parcel)
        }

        override fun newArray(size: Int): Array<ZDReportFolder?> = arrayOfNulls(size)
    }

}
