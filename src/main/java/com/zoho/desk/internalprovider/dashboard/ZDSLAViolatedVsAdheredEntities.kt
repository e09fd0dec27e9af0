/*
 * Carries the SLA adhered and violated counts and the violated percentage as strings, kept as the
 * JSON gives them, with no numeric parsing here. The three strings are parcelled in a fixed order
 * that the parcel constructor mirrors.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDSLAViolatedVsAdheredEntities() : Parcelable {

    constructor(parcel: Parcel) : this() {
        // Read order must match writeToParcel; a null string read back becomes empty rather than
        // the "0" the fields start with.
        percentageOfViolatedEntities = parcel.readString() ?: ""
        slaAdheredEntitiesCount = parcel.readString() ?: ""
        slaViolatedEntitiesCount = parcel.readString() ?: ""
    }

    /**
     * Stays "0" if the JSON omits the key, since Gson builds the object through the no-arg
     * constructor.
     */
    @SerializedName("percentageOfViolatedEntities")
    var percentageOfViolatedEntities: String = "0"

    @SerializedName("slaAdheredEntitiesCount")
    var slaAdheredEntitiesCount: String = "0"

    @SerializedName("slaViolatedEntitiesCount")
    var slaViolatedEntitiesCount: String = "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(percentageOfViolatedEntities)
        parcel.writeString(slaAdheredEntitiesCount)
        parcel.writeString(slaViolatedEntitiesCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSLAViolatedVsAdheredEntities> {
        override fun createFromParcel(parcel: Parcel): ZDSLAViolatedVsAdheredEntities {
            return ZDSLAViolatedVsAdheredEntities(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAViolatedVsAdheredEntities?> {
            return arrayOfNulls(size)
        }
    }
}
