/*
 * Wraps the JSON list under slaViolatedEntities so all ZDSLAViolatedEntities can be sent through
 * Android Parcels as one object, and rebuilds an ArrayList on read in the original element order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDSLAViolatedEntitiesList() : Parcelable {
    @SerializedName("slaViolatedEntities")
    var slaViolatedEntities: ArrayList<ZDSLAViolatedEntities> = arrayListOf()
    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[], so each element is cast on its own
        slaViolatedEntities = (parcel.readParcelableArray(ZDSLAViolatedEntities::class.java.classLoader) as Array<Parcelable>).map {
            it as ZDSLAViolatedEntities
        }.toCollection(arrayListOf())
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // toTypedArray copies the list into an array of the element type, the form
        // writeParcelableArray takes; the length is written first, so an empty list round-trips as
        // empty.
        parcel.writeParcelableArray(slaViolatedEntities.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSLAViolatedEntitiesList> {
        override fun createFromParcel(parcel: Parcel): ZDSLAViolatedEntitiesList {
            return ZDSLAViolatedEntitiesList(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAViolatedEntitiesList?> {
            return arrayOfNulls(size)
        }
    }
}
