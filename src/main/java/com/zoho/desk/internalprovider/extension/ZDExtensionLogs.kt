/*
 * Holds one extension log entry as seven string fields that Gson fills from JSON by their
 * serialized names and that Android can pass between components through a Parcel. The parcel
 * constructor and writeToParcel handle the fields in one fixed order, and CREATOR calls that
 * constructor to rebuild an instance on the receiving side. Every field starts as an empty string,
 * so a default instance holds no nulls.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDExtensionLogs() : Parcelable {

    @SerializedName("parentLogId")
    private var parentLogId: String = ""
    
    @SerializedName("extensionName")
    private var extensionName:String = ""
    
    @SerializedName("description")
    private var description: String = ""
    
    @SerializedName("logId")
    private var logId: String = ""

    @SerializedName("installationId")
    private var installationId:String = ""
    
    @SerializedName("title")
    private var title:String = ""
    
    @SerializedName("logTime")
    private var logTime: String = ""

    fun getParentLogId(): String = parentLogId

    fun setParentLogId(value: String) {

        this.parentLogId = value
    }

    fun getExtensionName(): String = extensionName

    fun setExtensionName(value: String) {

        this.extensionName = value
    }

    fun getDescription(): String = description

    fun setDescription(value: String) {

        this.description = value
    }

    fun getLogId(): String = logId

    fun setLogId(value: String) {

        this.logId = value
    }

    fun getInstallationId(): String = installationId

    fun setInstallationId(value: String) {

        this.installationId = value
    }

    fun getTitle(): String = title

    fun setTitle(value: String) {

        this.title = value
    }

    fun getLogTime(): String = logTime

    fun setLogTime(value: String) {

        this.logTime = value
    }

    /**
     * Reads the seven strings in the exact order writeToParcel wrote them, and turns a null string
     * from the parcel into an empty string.
     */
    constructor(parcel: Parcel) : this() {
        parentLogId = parcel.readString()?:""
        extensionName = parcel.readString()?:""
        description = parcel.readString()?:""
        logId = parcel.readString()?:""
        installationId = parcel.readString()?:""
        title = parcel.readString()?:""
        logTime = parcel.readString()?:""
    }

    /**
     * Adding or reordering a field here must be matched in the parcel constructor, or every later
     * field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentLogId)
        parcel.writeString(extensionName)
        parcel.writeString(description)
        parcel.writeString(logId)
        parcel.writeString(installationId)
        parcel.writeString(title)
        parcel.writeString(logTime)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this companion up by the name CREATOR, and newArray returns an array filled
     * with nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ZDExtensionLogs> {
        override fun createFromParcel(parcel: Parcel): ZDExtensionLogs {
            return ZDExtensionLogs(parcel)
        }

        override fun newArray(size: Int): Array<ZDExtensionLogs?> {
            return arrayOfNulls(size)
        }
    }
}
