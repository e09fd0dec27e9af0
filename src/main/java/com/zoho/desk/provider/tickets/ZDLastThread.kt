/*
 * Summarises the latest thread of a ticket: its channel, draft and forward flags, and direction.
 * Gson fills it from JSON, and it round-trips through an Android Parcel. The parcel constructor
 * reads the four values in exactly the order writeToParcel writes them.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ZDLastThread() : Parcelable {

    @SerializedName("channel")
    var channel : String? = null

    @SerializedName("isDraft")
    var isDraft: Boolean = false

    /**
     * Nullable, unlike isDraft, so it is parcelled with writeValue and readValue rather than as a
     * bare byte.
     */
    @SerializedName("isForward")
    var isForward :Boolean? = false

    @SerializedName("direction")
    var direction : String = ""



    constructor(parcel: Parcel) : this() {
        channel = parcel.readString()
        isDraft = parcel.readByte() != 0.toByte()
        // readValue returns whatever writeValue stored, including null. The safe cast keeps a null
        // isForward null instead of failing.
        isForward = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // A null direction from the parcel is replaced by "" because the property is non-null.
        direction = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeByte(if (isDraft) 1 else 0)
        // writeValue records a type tag with the value, which is what lets a null isForward
        // survive the round trip.
        parcel.writeValue(isForward)
        parcel.writeString(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDLastThread> {
        override fun createFromParcel(parcel: Parcel): ZDLastThread {
            return ZDLastThread(parcel)
        }

        override fun newArray(size: Int): Array<ZDLastThread?> {
            return arrayOfNulls(size)
        }
    }

}
