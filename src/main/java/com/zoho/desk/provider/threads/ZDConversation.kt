/*
 * Identifies a conversation by its id and type as Gson reads them, and parcels the two as strings
 * in that order.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDConversation():Parcelable{
    @SerializedName("id")
    var id:String=""
    @SerializedName("type")
    var type:String?=null

    constructor(parcel: Parcel) : this() {
        // A null id read from the parcel becomes "", which keeps id non-null. The nullable type
        // field may stay null.
        id = parcel.readString() ?: ""
        type = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ZDConversation> {
        override fun createFromParcel(parcel: Parcel): ZDConversation {
            return ZDConversation(parcel)
        }

        override fun newArray(size: Int): Array<ZDConversation?> {
            return arrayOfNulls(size)
        }
    }
}
