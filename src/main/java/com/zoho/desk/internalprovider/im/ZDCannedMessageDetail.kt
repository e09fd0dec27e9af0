/*
 * Holds one canned message record as mapped from JSON by Gson through the SerializedName keys, and
 * carries it between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: the twelve strings, then the isActive byte, then
 * the nested actor. Adding or reordering a field on only one side shifts every later read. CREATOR
 * is the entry point the platform calls to rebuild instances.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDCannedMessageDetail() : Parcelable {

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
     * Unlike the seven fields above, which start as empty text, this field and the next four start
     * as null, so a JSON object without the key leaves null here.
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
        // The Boolean travels as one byte, which writeToParcel sets to 1 or 0; any nonzero byte
        // reads back as true.
        isActive = parcel.readByte() != 0.toByte()
        // Passing the actor class's loader lets the parcel find the nested Parcelable type when it
        // is rebuilt.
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

    companion object CREATOR : Parcelable.Creator<ZDCannedMessageDetail> {
        override fun createFromParcel(parcel: Parcel): ZDCannedMessageDetail {
            return ZDCannedMessageDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDCannedMessageDetail?> {
            return arrayOfNulls(size)
        }
    }
}
