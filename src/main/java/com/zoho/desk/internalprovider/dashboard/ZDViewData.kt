/*
 * Models a named view entry that Gson fills from JSON and that travels through a Parcel as four
 * strings followed by one flag byte. The Parcel constructor reads these values back in the same
 * order that writeToParcel writes them.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDViewData() : Parcelable {

    @SerializedName("id")
    var id : String = ""

    @SerializedName("name")
    var name : String = ""

    @SerializedName("displayLabel")
    var displayLabel : String = ""

    @SerializedName("sanitizedName")
    var sanitizedName : String = ""

    /**
     * Defaults to true, so a JSON object missing this key is treated as a custom view.
     */
    @SerializedName("isCustomView")
    var isCustomView : Boolean = true

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        displayLabel = parcel.readString() ?: ""
        sanitizedName = parcel.readString() ?: ""
        // A nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isCustomView = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(displayLabel)
        parcel.writeString(sanitizedName)
        parcel.writeByte(if (isCustomView) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ViewDataCreator : Parcelable.Creator<ZDViewData> {
        override fun createFromParcel(parcel: Parcel): ZDViewData {
            return ZDViewData(parcel)
        }

        override fun newArray(size: Int): Array<ZDViewData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: ViewDataCreator = ViewDataCreator()
    }
}
