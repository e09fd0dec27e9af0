/*
 * Models a profile with a nested permissions map that Gson decodes and that can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor, which CREATOR
 * calls, must walk the same field sequence, and in that sequence isVisible comes before type.
 */
package com.zoho.desk.provider.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@Suppress("unused")
open class ZDProfile() : Parcelable {
    @SerializedName("default")
    var default:Boolean=false
    /**
     * The whole nested map goes through Java serialization, so every inner value must be
     * Serializable or writeSerializable fails.
     */
    @SerializedName("permissions")
    var permissions =HashMap<String,HashMap<String,Any>>()
    @SerializedName("name")
    var name:String =""
    @SerializedName("description")
    var description:String =""
    @SerializedName("id")
    var id:String=""
    @SerializedName("type")
    var type:String =""
    @SerializedName("isVisible")
    var isVisible =false
    /**
     * Reads fields in the sequence writeToParcel wrote them, and null strings become empty.
     */
    constructor(parcel: Parcel) : this() {
        default = parcel.readByte() != 0.toByte()
        permissions = parcel.readSerializable() as HashMap<String, HashMap<String, Any>>
        name = parcel.readString()?:""
        description = parcel.readString()?:""
        id = parcel.readString()?:""
        isVisible = parcel.readByte() != 0.toByte()
        type = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (default) 1 else 0)
        parcel.writeSerializable(permissions)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeByte(if (isVisible) 1 else 0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the CREATOR name and uses it to rebuild profiles and arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<ZDProfile> {
        override fun createFromParcel(parcel: Parcel): ZDProfile {
            return ZDProfile(parcel)
        }

        override fun newArray(size: Int): Array<ZDProfile?> {
            return arrayOfNulls(size)
        }
    }

}
