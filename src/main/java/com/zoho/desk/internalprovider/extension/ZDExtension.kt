/*
 * Describes one extension as mapped by Gson from JSON and lets it be sent through an Android
 * Parcel. The CREATOR companion rebuilds an instance through the Parcel constructor, which reads
 * the eighteen fields back in exactly the order writeToParcel wrote them. The nullable properties
 * keep null across the round trip. extensionName, uuId, version and latestVersion come back as
 * empty strings when null is read.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDExtension() : Parcelable {

    @SerializedName("extensionName")
    var extensionName = ""

    @SerializedName("uuId")
    var uuId = ""

    @SerializedName("version")
    var version = ""

    @SerializedName("latestVersion")
    var latestVersion = ""

    @SerializedName("supportedEditions")
    var supportedEditions: String? = null

    @SerializedName("isPermissionsEnabled")
    var isPermissionsEnabled = false

    @SerializedName("shortDescription")
    var shortDescription: String? = null

    @SerializedName("isPrivate")
    var isPrivate = false

    @SerializedName("ratingCount")
    var ratingCount: String? = null

    /**
     * Nullable, so JSON without this key leaves it null rather than false.
     */
    @SerializedName("isPaid")
    var isPaid: Boolean? = null

    @SerializedName("websiteUrl")
    var websiteUrl: String? = null

    @SerializedName("averageRating")
    var averageRating: String? = null

    @SerializedName("namespace")
    var namespace: String? = null

    @SerializedName("logo")
    var logo: String? = null

    @SerializedName("tagline")
    var tagline: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("isChannelApp")
    var isChannelApp = false

    @SerializedName("email")
    var email: String? = null


    /**
     * Mixes non-null strings, nullable strings, byte-encoded flags and one tagged value. This
     * sequence is the wire format, so moving a line here without moving the matching read in the
     * constructor shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extensionName)
        parcel.writeString(supportedEditions)
        parcel.writeByte(if (isPermissionsEnabled) 1 else 0)
        parcel.writeString(shortDescription)
        parcel.writeByte(if (isPrivate) 1 else 0)
        parcel.writeString(ratingCount)
        parcel.writeString(uuId)
        parcel.writeString(version)
        // writeValue stores a type tag before the value, so a null isPaid is written as a null
        // marker instead of being forced to false.
        parcel.writeValue(isPaid)
        parcel.writeString(websiteUrl)
        parcel.writeString(latestVersion)
        parcel.writeString(averageRating)
        parcel.writeString(namespace)
        parcel.writeString(logo)
        parcel.writeString(tagline)
        parcel.writeString(category)
        parcel.writeByte(if (isChannelApp) 1 else 0)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        extensionName = parcel.readString() ?: ""
        supportedEditions = parcel.readString()
        // A byte of 1, or any other nonzero byte, reads back as true, and 0 reads as false.
        isPermissionsEnabled = parcel.readByte() != 0.toByte()
        shortDescription = parcel.readString()
        isPrivate = parcel.readByte() != 0.toByte()
        ratingCount = parcel.readString()
        uuId = parcel.readString() ?: ""
        version = parcel.readString() ?: ""
        // The safe cast leaves isPaid null when the stored value was null.
        isPaid = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        websiteUrl = parcel.readString()
        latestVersion = parcel.readString() ?: ""
        averageRating = parcel.readString()
        namespace = parcel.readString()
        logo = parcel.readString()
        tagline = parcel.readString()
        category = parcel.readString()
        isChannelApp = parcel.readByte() != 0.toByte()
        email = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<ZDExtension> {
        override fun createFromParcel(parcel: Parcel): ZDExtension {
            return ZDExtension(parcel)
        }

        override fun newArray(size: Int): Array<ZDExtension?> {
            return arrayOfNulls(size)
        }
    }
}
