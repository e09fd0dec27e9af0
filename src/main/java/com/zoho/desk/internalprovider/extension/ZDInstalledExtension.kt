/*
 * Holds one installed extension as Gson maps it from the JSON keys in each @SerializedName, and
 * lets it be passed as an Android Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, because a Parcel is read back by position. The nested ZDManifest is
 * written last and rebuilt through its own CREATOR. Only some fields go into the parcel, so the
 * others come back with their defaults.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDInstalledExtension() : Parcelable {
    @SerializedName("extensionName")
    var extensionName :String = ""
    @SerializedName("hashkey")
    var hashkey :String = ""
    @SerializedName("isEnabled")
    var isEnabled :Boolean = false
    @SerializedName("manifest")
    var manifest :ZDManifest = ZDManifest()
    @SerializedName("uuId")
    var uuId :String = ""
    @SerializedName("version")
    var version :String = ""
    @SerializedName("installedOn")
    var installedOn :String = ""
    @SerializedName("ConfigurationPendingFor")
    var ConfigurationPendingFor :ArrayList<Any> = arrayListOf()
    @SerializedName("installedBy")
    var installedBy :String = ""
    @SerializedName("installationId")
    var installationId :String = ""
    @SerializedName("storage")
    var storage :Boolean = false
    @SerializedName("isPrivate")
    var isPrivate :Boolean = false
    @SerializedName("isUpdateAvailable")
    var isUpdateAvailable :Boolean = false
    @SerializedName("logo")
    var logo :String? = null
    @SerializedName("isUserAuthorisationNeeded")
    var isUserAuthorisationNeeded :Boolean = false
    @SerializedName("isUserConfigurationNeeded")
    var isUserConfigurationNeeded :Boolean = false
    @SerializedName("isAdminAuthorisationNeeded")
    var isAdminAuthorisationNeeded :Boolean = false
    @SerializedName("isAdminConfigurationNeeded")
    var isAdminConfigurationNeeded :Boolean = false
    @SerializedName("tagline")
    var tagline :String? = null

    /**
     * Writes fourteen values and then the manifest. isEnabled, uuId, ConfigurationPendingFor and
     * installedBy are not written, so a copy from createFromParcel holds false, "" and an empty
     * list there. Each Boolean goes out as one byte, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extensionName)
        parcel.writeString(hashkey)
        parcel.writeByte(if (storage) 1 else 0)
        parcel.writeByte(if (isPrivate) 1 else 0)
        parcel.writeByte(if (isUpdateAvailable) 1 else 0)
        parcel.writeString(logo)
        parcel.writeByte(if (isUserAuthorisationNeeded) 1 else 0)
        parcel.writeByte(if (isUserConfigurationNeeded) 1 else 0)
        parcel.writeByte(if (isAdminAuthorisationNeeded) 1 else 0)
        parcel.writeByte(if (isAdminConfigurationNeeded) 1 else 0)
        parcel.writeString(version)
        parcel.writeString(installedOn)
        parcel.writeString(tagline)
        parcel.writeString(installationId)
        // writeParcelable records the manifest's class name before its data, which lets
        // readParcelable find ZDManifest's CREATOR when reading.
        parcel.writeParcelable(manifest,flags)
    }

    /**
     * Reads each value in the order writeToParcel wrote it, so changing one side alone shifts
     * every later read onto the wrong bytes. Any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this() {
        extensionName = parcel.readString()?: ""
        hashkey = parcel.readString()?: ""
        storage = parcel.readByte() != 0.toByte()
        isPrivate = parcel.readByte() != 0.toByte()
        isUpdateAvailable = parcel.readByte() != 0.toByte()
        // logo and tagline may be written as null but are read back as "", so a null before the
        // round trip becomes an empty string after it.
        logo = parcel.readString()?:""
        isUserAuthorisationNeeded = parcel.readByte() != 0.toByte()
        isUserConfigurationNeeded = parcel.readByte() != 0.toByte()
        isAdminAuthorisationNeeded = parcel.readByte() != 0.toByte()
        isAdminConfigurationNeeded = parcel.readByte() != 0.toByte()
        version = parcel.readString()?:""
        installedOn = parcel.readString()?:""
        tagline = parcel.readString()?:""
        installationId = parcel.readString()?:""
        // A null result falls back to a new ZDManifest, so manifest stays non-null.
        manifest = parcel.readParcelable(ZDManifest::class.java.classLoader)?:ZDManifest()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework reads the companion named CREATOR to unparcel instances; newArray only
     * allocates nulls.
     */
    companion object CREATOR : Parcelable.Creator<ZDInstalledExtension> {
        override fun createFromParcel(parcel: Parcel): ZDInstalledExtension {
            return ZDInstalledExtension(parcel)
        }

        override fun newArray(size: Int): Array<ZDInstalledExtension?> {
            return arrayOfNulls(size)
        }
    }
}
