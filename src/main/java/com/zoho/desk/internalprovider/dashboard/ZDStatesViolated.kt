/*
 * Holds a state's name, id and violation count as strings and is the element type of
 * ZDSLAViolatedStates.states, so it is written and read inside that class's parcelled array.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDStatesViolated() : Parcelable {

    constructor(parcel: Parcel) : this() {
        stateName = parcel.readString() ?: ""
        stateId = parcel.readString() ?: ""
        violationCount = parcel.readString() ?: ""
    }

    @SerializedName("stateName")
    var stateName: String = ""

    @SerializedName("stateId")
    var stateId: String = ""

    @SerializedName("violationCount")
    var violationCount: String = "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateName)
        parcel.writeString(stateId)
        parcel.writeString(violationCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Android's Parcel looks up when
     * ZDSLAViolatedStates reads its array of these.
     */
    companion object CREATOR : Parcelable.Creator<ZDStatesViolated> {
        override fun createFromParcel(parcel: Parcel): ZDStatesViolated {
            return ZDStatesViolated(parcel)
        }

        override fun newArray(size: Int): Array<ZDStatesViolated?> {
            return arrayOfNulls(size)
        }
    }
}
