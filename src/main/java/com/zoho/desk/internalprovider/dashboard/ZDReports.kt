/*
 * Holds one report's metadata as Gson maps it from JSON keys, and copies it across Android
 * Parcels. A Parcel carries no field names, so the Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. The CREATOR companion is what the platform calls to rebuild
 * an instance from that stream.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDReports() : Parcelable {
    @SerializedName("isEditable")
    var isEditable: Boolean = true
    @SerializedName("isCustomizable")
    var isCustomizable: Boolean = true
    @SerializedName("displayLabel")
    var displayLabel : String = ""
    @SerializedName("isSystemGenerated")
    var isSystemGenerated: Boolean = true
    @SerializedName("modifiedTime")
    var modifiedTime:String=""
    @SerializedName("description")
    var description:String=""
    @SerializedName("id")
    var id:String=""
    @SerializedName("reportType")
    var reportType:String=""
    @SerializedName("lastAccessedTime")
    var lastAccessedTime:String=""
    @SerializedName("name")
    var name:String=""
    @SerializedName("chartUrl")
    var chartUrl:String=""
    @SerializedName("modifiedBy")
    var modifiedBy:ZDLastAccessedBy?=null
    @SerializedName("reportFolder")
    var reportFolder:ZDFolderReport?=null
    @SerializedName("lastAccessedBy")
    var lastAccessedBy:ZDLastAccessedBy?=null

    /**
     * Rebuilds a report from a Parcel. A null string read from the stream becomes an empty string,
     * so the String fields stay non-null, while the three nested objects may come back null.
     */
    constructor(source:Parcel) : this() {
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isEditable = source.readByte().toInt() != 0
        isCustomizable = source.readByte().toInt() != 0
        displayLabel = source.readString()?:""
        isSystemGenerated = source.readByte().toInt() != 0
        modifiedTime = source.readString()?:""
        description = source.readString()?:""
        id = source.readString()?:""
        reportType = source.readString()?:""
        lastAccessedTime = source.readString()?:""
        name = source.readString()?:""
        // modifiedBy sits between name and chartUrl to match the write order, not the declaration
        // order; moving it on only one side shifts every later read.
        modifiedBy = source.readParcelable<ZDLastAccessedBy>(ZDLastAccessedBy::class.java.classLoader)
        chartUrl = source.readString()?:""
        reportFolder = source.readParcelable<ZDFolderReport>(ZDFolderReport::class.java.classLoader)
        lastAccessedBy = source.readParcelable<ZDLastAccessedBy>(ZDLastAccessedBy::class.java.classLoader)
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest:Parcel,flags:Int) = with(dest) {
        writeByte(if(isEditable) 1 else 0)
        writeByte(if(isCustomizable) 1 else 0)
        writeString(displayLabel)
        writeByte(if(isSystemGenerated) 1 else 0)
        writeString(modifiedTime)
        writeString(description)
        writeString(id)
        writeString(reportType)
        writeString(lastAccessedTime)
        writeString(name)
        // writeParcelable accepts null, so a report with no modifiedBy, reportFolder or
        // lastAccessedBy still round-trips.
        writeParcelable(modifiedBy,flags)
        writeString(chartUrl)
        writeParcelable(reportFolder,flags)
        writeParcelable(lastAccessedBy,flags)
    }
    companion object CREATOR : Parcelable.Creator<ZDReports> {
        override fun createFromParcel(source:Parcel): ZDReports = ZDReports(source)
        override fun newArray(size:Int): Array<ZDReports?> = arrayOfNulls(size)
    }
}
