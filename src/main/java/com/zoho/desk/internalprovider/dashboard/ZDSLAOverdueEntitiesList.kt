/*
 * Wraps the JSON list under slaOverdueEntities so the whole set of ZDSLAOverdueEntities can cross
 * Android Parcels in one object. The default empty ArrayList stays in place when the JSON omits
 * the key.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDSLAOverdueEntitiesList() : Parcelable {
    @SerializedName("slaOverdueEntities")
    var slaOverdueEntities: ArrayList<ZDSLAOverdueEntities> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[], so each element is cast on its own
        slaOverdueEntities = (parcel.readParcelableArray(ZDSLAOverdueEntities::class.java.classLoader) as Array<Parcelable>).map { it as ZDSLAOverdueEntities }.toCollection(arrayListOf())
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each element is written with its class name and contents, which is why the reader passes
        // the ZDSLAOverdueEntities class loader to resolve them.
        parcel.writeParcelableArray(slaOverdueEntities.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSLAOverdueEntitiesList> {
        override fun createFromParcel(parcel: Parcel): ZDSLAOverdueEntitiesList {
            return ZDSLAOverdueEntitiesList(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAOverdueEntitiesList?> {
            return arrayOfNulls(size)
        }
    }
}
