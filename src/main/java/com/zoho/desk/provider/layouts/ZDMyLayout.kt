/*
 * Describes one layout of a module in a department, filled by Gson from JSON. It serialises four
 * strings and two flags to a Parcel, and the Parcel constructor reads them back in the same order
 * they are written.
 */
package com.zoho.desk.provider.layouts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDMyLayout() : Parcelable{
    @SerializedName("departmentId")
    var departmentId:String=""
    @SerializedName("module")
    var module:String=""
    @SerializedName("id")
    var id:String="0"
    @SerializedName("layoutName")
    var layoutName:String="0"
    @SerializedName("isStandardLayout")
    var isStandardLayout:Boolean=false
    @SerializedName("isDefaultLayout")
    var isDefaultLayout:Boolean=false

    /**
     * A null string read becomes "", not the "0" that id and layoutName start with.
     */
    constructor(parcel: Parcel) : this() {
        departmentId = parcel.readString() ?: ""
        module = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        layoutName = parcel.readString() ?: ""
        isStandardLayout = parcel.readByte() != 0.toByte()
        isDefaultLayout = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentId)
        parcel.writeString(module)
        parcel.writeString(id)
        parcel.writeString(layoutName)
        // Each flag is one byte, 1 for true and 0 for false, and it is read back by comparing
        // against 0.
        parcel.writeByte(if (isStandardLayout) 1 else 0)
        parcel.writeByte(if (isDefaultLayout) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDMyLayout> {
        override fun createFromParcel(parcel: Parcel): ZDMyLayout {
            return ZDMyLayout(parcel)
        }

        override fun newArray(size: Int): Array<ZDMyLayout?> {
            return arrayOfNulls(size)
        }
    }
}
