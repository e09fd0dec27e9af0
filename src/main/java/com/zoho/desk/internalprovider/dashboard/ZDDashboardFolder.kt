/*
 * Describes a dashboard folder, mapped from JSON by Gson through the SerializedName keys and
 * parcelled so it can ride inside a dashboard's own parcel. Its Parcel constructor and
 * writeToParcel share one fixed field order, ending with the optional accessibility object, and
 * must be kept in step.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDDashboardFolder() : Parcelable {

    /**
     * Gson leaves these initial values in place when a key is absent from the JSON, since it
     * builds the object through the no-argument constructor.
     */
    @SerializedName("isEditable")
    var isEditable: Boolean = true

    @SerializedName("isCustomizable")
    var isCustomizable: Boolean = true

    @SerializedName("departmentId")
    var departmentId: String = "0"

    @SerializedName("isSystemGenerated")
    var isSystemGenerated: Boolean = true

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("dashboardsCount")
    var dashboardsCount: String = ""

    @SerializedName("accessibility")
    var accessibility: ZDDashboardFolderAccessibility? = null


    companion object CREATOR : Parcelable.Creator<ZDDashboardFolder> {
        override fun createFromParcel(parcel: Parcel): ZDDashboardFolder {
            return ZDDashboardFolder(parcel)
        }

        override fun newArray(size: Int): Array<ZDDashboardFolder?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        isEditable = parcel.readByte() != 0.toByte()
        isCustomizable = parcel.readByte() != 0.toByte()
        departmentId = parcel.readString() ?: ""
        isSystemGenerated = parcel.readByte() != 0.toByte()
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        dashboardsCount = parcel.readString() ?: ""
        accessibility = parcel.readParcelable(ZDDashboardFolderAccessibility::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isEditable) 1 else 0)
        parcel.writeByte(if (isCustomizable) 1 else 0)
        parcel.writeString(departmentId)
        parcel.writeByte(if (isSystemGenerated) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(dashboardsCount)
        // Written last, so the nested accessibility parcel, or its null marker, follows all the
        // flat fields.
        parcel.writeParcelable(accessibility, flags)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
