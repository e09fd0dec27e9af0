/*
 * Holds one status mapping entry whose four fields Gson fills from JSON, and lets it travel
 * between Android components as a Parcelable. writeToParcel writes the flag byte and then the
 * three strings, and the Parcel constructor reads them back in that same order, so both must
 * change together.
 */
package com.zoho.desk.provider.statusmapping

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDStatusMapping() :Parcelable{
    @SerializedName("name")
    var name : String =""
    @SerializedName("statusType")
    var statusType : String =""
    @SerializedName("id")
    var id : String =""
    /**
     * The JSON key is spelled "restoretoDefault", which differs in case from the property name.
     */
    @SerializedName("restoretoDefault")
    var restoreToDefault : Boolean =false
    constructor(parcel: Parcel) : this() {
        // The flag is written below as 1 or 0, and any nonzero byte reads back as true.
        restoreToDefault = when(parcel.readByte().toInt()){
            0->false
            else->true
        }
        name = parcel.readString() ?: ""
        statusType = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (restoreToDefault) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(statusType)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<ZDStatusMapping> {
        override fun createFromParcel(parcel: Parcel): ZDStatusMapping {
            return ZDStatusMapping(parcel)
        }

        override fun newArray(size: Int): Array<ZDStatusMapping?> {
            return arrayOfNulls(size)
        }
    }
}
