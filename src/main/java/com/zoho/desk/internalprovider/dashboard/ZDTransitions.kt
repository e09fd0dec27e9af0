/*
 * Holds one transition's id, occurrence value and name as strings mapped by Gson from the matching
 * JSON keys, and moves them through Parcels as three strings in a fixed order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTransitions() : Parcelable {

    @SerializedName("transitionId")
    var transitionId: String = ""

    @SerializedName("transitionOccurrence")
    var transitionOccurrence: String = ""

    @SerializedName("transitionName")
    var transitionName: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transitionId)
        parcel.writeString(transitionOccurrence)
        parcel.writeString(transitionName)
    }

    /**
     * Returning 0 means the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * Reads id, occurrence and name in the order writeToParcel wrote them, and a null read becomes
     * "".
     */
    constructor(parcel: Parcel) : this() {
        transitionId = parcel.readString() ?: ""
        transitionOccurrence = parcel.readString() ?: ""
        transitionName = parcel.readString() ?: ""
    }

    class ParcelCreator : Parcelable.Creator<ZDTransitions> {
        override fun createFromParcel(parcel: Parcel): ZDTransitions {
            return ZDTransitions(parcel)
        }

        override fun newArray(size: Int): Array<ZDTransitions?> {
            return Array(size) { null }
        }
    }
}
