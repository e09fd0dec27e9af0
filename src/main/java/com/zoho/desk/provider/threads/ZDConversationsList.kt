/*
 * Holds the conversations that Gson reads from the "data" key of a response, each parsed as a
 * ZDConversation and starting as an empty list. It implements Parcelable so instances can be
 * handed between Android components, with CREATOR calling the Parcel constructor.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDConversationsList():Parcelable{
    @SerializedName("data")
    var data:ArrayList<ZDConversation> = ArrayList()

    constructor(parcel: Parcel) : this() {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<ZDConversationsList> {
        override fun createFromParcel(parcel: Parcel): ZDConversationsList {
            return ZDConversationsList(parcel)
        }

        override fun newArray(size: Int): Array<ZDConversationsList?> {
            return arrayOfNulls(size)
        }
    }
}
