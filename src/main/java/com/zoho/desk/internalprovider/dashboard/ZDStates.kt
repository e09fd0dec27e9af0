/*
 * Holds one state's name, id and average time in hours as strings from JSON, and parcels them so
 * they can pass between Android components.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDStates() : Parcelable{

    constructor(parcel: Parcel) : this() {
        // Fields come back in the order writeToParcel wrote them: stateName, stateId,
        // averageTimeInHours; reordering either side shifts values into the wrong fields.
        stateName = parcel.readString() ?: ""
        stateId = parcel.readString() ?: ""
        averageTimeInHours = parcel.readString() ?: ""
    }

    @SerializedName("stateName")
    var stateName:String = ""
    @SerializedName("stateId")
    var stateId :String= ""
    @SerializedName("averageTimeInHours")
    var averageTimeInHours:String = "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateName)
        parcel.writeString(stateId)
        parcel.writeString(averageTimeInHours)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDStates> {
        override fun createFromParcel(parcel: Parcel): ZDStates {
            return ZDStates(parcel)
        }

        override fun newArray(size: Int): Array<ZDStates?> {
            return arrayOfNulls(size)
        }
    }

}
