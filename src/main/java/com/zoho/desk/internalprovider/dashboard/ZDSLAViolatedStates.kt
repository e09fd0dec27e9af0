/*
 * Holds a blueprint id and its violated states, mapped from JSON by the Gson key names and passed
 * between Android components as a Parcelable. The parcel constructor must read in the order
 * writeToParcel writes: the states array, then blueprintId.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDSLAViolatedStates() : Parcelable {

    constructor(parcel: Parcel) : this() {
        // readParcelableArray returns a Parcelable[], so the list is cast rather than the array
        states = parcel.readParcelableArray(ZDStatesViolated::class.java.classLoader)!!.toCollection(ArrayList()) as ArrayList<ZDStatesViolated>
        blueprintId = parcel.readString() ?: ""
    }

    @SerializedName("states")
    var states: ArrayList<ZDStatesViolated> = arrayListOf()

    @SerializedName("blueprintId")
    var blueprintId:String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each element is written with its class name, which is why reading needs
        // ZDStatesViolated's classloader; an empty list comes back as an empty list.
        parcel.writeParcelableArray(states.toTypedArray(), flags)
        parcel.writeString(blueprintId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSLAViolatedStates> {
        override fun createFromParcel(parcel: Parcel): ZDSLAViolatedStates {
            return ZDSLAViolatedStates(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAViolatedStates?> {
            return arrayOfNulls(size)
        }
    }

}
