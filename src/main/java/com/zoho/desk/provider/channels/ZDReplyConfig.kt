package com.zoho.desk.provider.channels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Holds channel detailed reply configuration
 */

open class ZDReplyConfig() : Parcelable {
    /**
     * Holds list of content types of reply that can be sent to a channel
     */
    @SerializedName("contentTypes")
    var contentTypes: ArrayList<String> = arrayListOf()
    /**
     * Indicates reply can update records or not
     */
    @SerializedName("updateRecords")
    var updateRecords: Boolean = false
    /**
     * Indicates reply can contain attachments or not
     */
    @SerializedName("acceptsAttachments")
    var acceptsAttachments: Boolean = false
    /**
     * Indicates reply can include quoted message or not
     */
    @SerializedName("includeQuotedMessage")
    var includeQuotedMessage: Boolean = false

    /**
     * The three flags are read first and the content types last, mirroring writeToParcel.
     * readStringList fills the existing contentTypes list instead of replacing it.
     */
    constructor(parcel: Parcel) : this() {
        updateRecords = parcel.readByte() != 0.toByte()
        acceptsAttachments = parcel.readByte() != 0.toByte()
        includeQuotedMessage = parcel.readByte() != 0.toByte()
        parcel.readStringList(contentTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as one byte, 1 or 0, and the list is written after all three.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte((if (updateRecords) 1 else 0).toByte())
        parcel.writeByte((if (acceptsAttachments) 1 else 0).toByte())
        parcel.writeByte((if (includeQuotedMessage) 1 else 0).toByte())
        parcel.writeStringList(contentTypes)
    }

    companion object CREATOR : Parcelable.Creator<ZDReplyConfig> {
        override fun createFromParcel(parcel: Parcel): ZDReplyConfig {
            return ZDReplyConfig(parcel)
        }

        override fun newArray(size: Int): Array<ZDReplyConfig?> {
            return arrayOfNulls(size)
        }
    }

}
