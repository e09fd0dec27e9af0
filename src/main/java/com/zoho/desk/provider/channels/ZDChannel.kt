package com.zoho.desk.provider.channels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Holds details about a channel
 */

open class ZDChannel() : Parcelable {

    /**
     * Unique code of a channel
     */
    @SerializedName("code")
    var code: String = ""

    /**
     * Name of a channel
     */
    @SerializedName("name")
    var name: String = ""

    /**
     * Type of a channel
     */
    @SerializedName("type")
    var type: String = ""

    /**
     * Application name of a channel
     */
    @SerializedName("appName")
    var appName: String? = null

    /**
     * Unique Id of a department to which this channel is associated to
     */
    @SerializedName("departmentId")
    var departmentId: String? = null

    /**
     * Indicates if clients can reply to ticket posted from this channel
     */
    @SerializedName("acceptsReplies")
    var acceptsReplies: Boolean = false

    /**
     * Holds channel reply configuration
     */
    @SerializedName("replyConfig")
    var replyConfig: ZDReplyConfig? = null

    /**
     * Holds a channel logo url
     */
    @SerializedName("photoURL")
    var photoURL: String? = null

    /**
     * Holds a channel external id
     */
    @SerializedName("externalId")
    var externalId: String? = null

    /**
     * Android finds this companion through the static CREATOR field when it rebuilds a ZDChannel
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDChannel> {
        override fun createFromParcel(parcel: Parcel): ZDChannel {
            return ZDChannel(parcel)
        }

        override fun newArray(size: Int): Array<ZDChannel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The fields must be read in exactly the order writeToParcel writes them. Null code, appName,
     * departmentId, name and type come back as empty strings, while photoURL keeps its null.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString() ?: ""
        appName = parcel.readString() ?: ""
        departmentId = parcel.readString() ?: ""
        acceptsReplies = parcel.readByte() != 0.toByte()
        // A null replyConfig is written as a null parcelable, so it is rebuilt here as a default
        // ZDReplyConfig with every flag false.
        replyConfig = (parcel.readParcelable<ZDReplyConfig>(ZDReplyConfig::class.java.classLoader)
            ?: ZDReplyConfig())
        photoURL = parcel.readString()
        name = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        externalId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(appName)
        parcel.writeString(departmentId)
        // The Boolean is stored as one byte, 1 or 0. The constructor treats any non-zero byte as
        // true.
        parcel.writeByte((if (acceptsReplies) 1 else 0).toByte())
        parcel.writeParcelable(replyConfig, flags)
        parcel.writeString(photoURL)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(externalId)
    }
}
