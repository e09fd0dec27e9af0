/*
 * Holds one canned detail record, which Gson maps from JSON through @SerializedName and Android
 * carries between components as a Parcelable, with an optional nested ZDCannedMessageActor. Its
 * parcel constructor reads fourteen values in the same order writeToParcel writes them: twelve
 * strings, then the isActive byte, then the actor.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDCannedDetail() : Parcelable {
    @SerializedName("id")
    var id: String? = ""
    @SerializedName("title")
    var title: String? = ""
    @SerializedName("tags")
    var tags: String? = ""
    @SerializedName("displayMessage")
    var displayMessage: String? = ""
    @SerializedName("message")
    var message: String? = ""
    @SerializedName("modifiedTime")
    var modifiedTime: String? = ""
    @SerializedName("type")
    var type: String? = ""
    /**
     * Unlike the fields above, the strings from here down start as null rather than as an empty
     * string.
     */
    @SerializedName("translations")
    var translations: String? = null
    @SerializedName("status")
    var status: String? = null
    @SerializedName("primaryLanguage")
    var primaryLanguage: String? = null
    @SerializedName("wabaId")
    var wabaId: String? = null
    @SerializedName("departmentId")
    var departmentId: String? = null
    @SerializedName("isActive")
    var isActive: Boolean = false
    @SerializedName("actor")
    var actor: ZDCannedMessageActor? = null

    /**
     * Unlike ZDWidget, this class keeps null strings as null when they are read back, so a
     * parceled copy keeps the difference between an empty value and a missing one.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        tags = parcel.readString()
        displayMessage = parcel.readString()
        message = parcel.readString()
        modifiedTime = parcel.readString()
        type = parcel.readString()
        translations = parcel.readString()
        status = parcel.readString()
        primaryLanguage = parcel.readString()
        wabaId = parcel.readString()
        departmentId = parcel.readString()
        isActive = parcel.readByte() != 0.toByte()
        // The actor's class loader is passed so the nested object can be created. An actor written
        // as null by writeParcelable is read back as null.
        actor = parcel.readParcelable(ZDCannedMessageActor::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(tags)
        parcel.writeString(displayMessage)
        parcel.writeString(message)
        parcel.writeString(modifiedTime)
        parcel.writeString(type)
        parcel.writeString(translations)
        parcel.writeString(status)
        parcel.writeString(primaryLanguage)
        parcel.writeString(wabaId)
        parcel.writeString(departmentId)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeParcelable(actor, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDCannedDetail> {
        override fun createFromParcel(parcel: Parcel): ZDCannedDetail {
            return ZDCannedDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDCannedDetail?> {
            return arrayOfNulls(size)
        }
    }
}
