/*
 * Holds the ZDTransitions entries of one blueprintId, mapped by Gson from the JSON keys
 * transitions and blueprintId, and carries them across Parcels. The transitions array is written
 * first and blueprintId after it, and the Parcel constructor reads them back in that order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTransitionOccurrences() : Parcelable {

    @SerializedName("transitions")
    var transitions: ArrayList<ZDTransitions> = ArrayList()

    @SerializedName("blueprintId")
    var blueprintId: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes length 0 and reads back as an empty ArrayList, not null.
        parcel.writeParcelableArray(transitions.toTypedArray(), flags)
        parcel.writeString(blueprintId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    constructor(parcel: Parcel) : this() {
        // Parcel returns a plain Parcelable[], so each element is cast instead of the array
        transitions = (parcel.readParcelableArray(ZDTransitions::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList<ZDTransitions>()) { it as ZDTransitions }
        // Read after the array to match the write order.
        blueprintId=parcel.readString() ?: ""
    }

    class ParcelCreator : Parcelable.Creator<ZDTransitionOccurrences> {
        override fun createFromParcel(parcel: Parcel): ZDTransitionOccurrences {
            return ZDTransitionOccurrences(parcel)
        }

        override fun newArray(size: Int): Array<ZDTransitionOccurrences?> {
            return Array(size) { null }
        }
    }
}
