/*
 * Pairs a list of ZDStates with a blueprintId, which Gson fills from the "states" and
 * "blueprintId" JSON keys, and moves both through a Parcel. writeToParcel writes the states array
 * first and the id second. The Parcel constructor must read them back in that same order, or the
 * string read would land on the array's bytes.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAverageTimePerState() : Parcelable {

    @SerializedName("states")
    var states = arrayListOf<ZDStates>()

    @SerializedName("blueprintId")
    var blueprintId = ""

    constructor(parcel: Parcel) : this() {
        // The framework returns a plain Parcelable[], so each element is cast on its own.
        @Suppress("UNCHECKED_CAST")
        states = (parcel.readParcelableArray(ZDStates::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDStates }
        // A null string from the parcel becomes "", so blueprintId stays non-null.
        blueprintId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(states.toTypedArray(), flags)
        parcel.writeString(blueprintId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAverageTimePerState> {
        override fun createFromParcel(parcel: Parcel): ZDAverageTimePerState {
            return ZDAverageTimePerState(parcel)
        }

        override fun newArray(size: Int): Array<ZDAverageTimePerState?> {
            return arrayOfNulls(size)
        }
    }

}
