/*
 * Wraps the per-blueprint violated-state groups read from the JSON key slaViolatedStates and
 * parcels them as one array. Each element writes itself through its own writeToParcel, so the
 * nested states arrays travel inside this one.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDSLAViolatedStatesList():Parcelable{

    constructor(parcel: Parcel) : this() {
        // readParcelableArray returns a Parcelable[], so the list is cast rather than the array
        slaViolatedStates = parcel.readParcelableArray(ZDSLAViolatedStates::class.java.classLoader)!!.toCollection(ArrayList()) as ArrayList<ZDSLAViolatedStates>
    }

    @SerializedName("slaViolatedStates")
    var slaViolatedStates:ArrayList<ZDSLAViolatedStates> = arrayListOf()


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is never null, so the reader's !! never meets the null marker that
        // writeParcelableArray records for a null array.
        parcel.writeParcelableArray(slaViolatedStates.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<ZDSLAViolatedStatesList> {
        override fun createFromParcel(parcel: Parcel): ZDSLAViolatedStatesList {
            return ZDSLAViolatedStatesList(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAViolatedStatesList?> {
            return arrayOfNulls(size)
        }
    }

}
