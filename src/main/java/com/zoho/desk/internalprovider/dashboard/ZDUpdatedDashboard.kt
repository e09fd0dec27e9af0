/*
 * Models a dashboard record that Gson fills from JSON by its SerializedName keys and that Android
 * can pass between components as a Parcelable. writeToParcel and the Parcel constructor are a
 * matched pair: eight strings, then four flag bytes, then three nested Parcelables, always in one
 * fixed order. CREATOR hands the Parcel constructor to the framework when it rebuilds an instance.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDUpdatedDashboard() : Parcelable {

    /**
     * Every field starts as an empty string, false or null, and keeps that value when the JSON has
     * no matching key, since Gson can build the object through the no-argument constructor.
     */
    @SerializedName("id")
    var id : String = ""

    @SerializedName("name")
    var name : String = ""

    @SerializedName("description")
    var description : String = ""

    @SerializedName("modifiedTime")
    var modifiedTime : String = ""

    @SerializedName("lastAccessedTime")
    var lastAccessedTime : String = ""

    @SerializedName("displayLabel")
    var displayLabel: String = ""

    @SerializedName("dashboardUIUrl")
    var dashboardUIUrl : String = ""

    @SerializedName("reactNiceUrl")
    var reactNiceUrl : String = ""

    @SerializedName("isDefault")
    var isDefault : Boolean = false

    @SerializedName("isCustomizable")
    var isCustomizable : Boolean = false

    @SerializedName("isEditable")
    var isEditable : Boolean = false

    @SerializedName("isSystemGenerated")
    var isSystemGenerated : Boolean = false

    /**
     * The modifier and the last accessor share the ZDDashboardModifiedBy type, and each stays null
     * when absent.
     */
    @SerializedName("modifiedBy")
    var modifiedBy: ZDDashboardModifiedBy? = null

    @SerializedName("lastAccessedBy")
    var lastAccessedBy : ZDDashboardModifiedBy? = null

    @SerializedName("dashboardFolder")
    var dashboardFolder:ZDDashboardFolder? = null

    /**
     * Reads in the same order writeToParcel writes, so description comes first and id eighth;
     * moving any one read would shift every later value. A null string is read back as an empty
     * string.
     */
    constructor(parcel: Parcel) : this() {
        description = parcel.readString() ?: ""
        modifiedTime = parcel.readString() ?: ""
        lastAccessedTime = parcel.readString() ?: ""
        displayLabel = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        dashboardUIUrl = parcel.readString() ?: ""
        reactNiceUrl = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        // Each flag travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        isDefault = parcel.readByte() != 0.toByte()
        isCustomizable = parcel.readByte() != 0.toByte()
        isEditable = parcel.readByte() != 0.toByte()
        isSystemGenerated = parcel.readByte() != 0.toByte()
        // The nested type's class loader lets the parcel create that class, and a null written by
        // writeParcelable comes back as null.
        modifiedBy = parcel.readParcelable(ZDDashboardModifiedBy::class.java.classLoader)
        lastAccessedBy = parcel.readParcelable(ZDDashboardModifiedBy::class.java.classLoader)
        dashboardFolder = parcel.readParcelable(ZDDashboardFolder::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(modifiedTime)
        parcel.writeString(lastAccessedTime)
        parcel.writeString(displayLabel)
        parcel.writeString(name)
        parcel.writeString(dashboardUIUrl)
        parcel.writeString(reactNiceUrl)
        parcel.writeString(id)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeByte(if (isCustomizable) 1 else 0)
        parcel.writeByte(if (isEditable) 1 else 0)
        parcel.writeByte(if (isSystemGenerated) 1 else 0)
        parcel.writeParcelable(modifiedBy, flags)
        parcel.writeParcelable(lastAccessedBy, flags)
        parcel.writeParcelable(dashboardFolder, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class UpdatedDashboardCreator : Parcelable.Creator<ZDUpdatedDashboard> {
        override fun createFromParcel(parcel: Parcel): ZDUpdatedDashboard {
            return ZDUpdatedDashboard(parcel)
        }

        override fun newArray(size: Int): Array<ZDUpdatedDashboard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for the creator when unparceling.
         */
        @JvmField
        val CREATOR: UpdatedDashboardCreator = UpdatedDashboardCreator()
    }
}
