/*
 * Wraps a list of ZDSLAMetricsInfoData read from the JSON key data so it can cross Android Parcels
 * as one object. writeToParcel stores the list as a typed Parcelable array, and the Parcel
 * constructor rebuilds an ArrayList from that array in the same element order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDSLAMetricsInfoList() : Parcelable {
    @SerializedName("data")
    var data: ArrayList<ZDSLAMetricsInfoData> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[], so each element is cast on its own
        data = (parcel.readParcelableArray(ZDSLAMetricsInfoData::class.java.classLoader) as Array<Parcelable>)
            .map { it as ZDSLAMetricsInfoData }
            .toCollection(arrayListOf())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes an empty array, which reads back as an empty list.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSLAMetricsInfoList> {
        override fun createFromParcel(parcel: Parcel): ZDSLAMetricsInfoList {
            return ZDSLAMetricsInfoList(parcel)
        }

        override fun newArray(size: Int): Array<ZDSLAMetricsInfoList?> {
            return arrayOfNulls(size)
        }
    }
}
