/*
 * Groups anomaly data for one period and type into two lists: current windows as
 * ZDAnomalyCurrentData and trend points as ZDAnomalyTrendData. writeToParcel writes the two
 * strings and then each list as a Parcelable array. The Parcel constructor reads them back in that
 * same order, rebuilding every element through its own class's CREATOR.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAnomalyList() : Parcelable {

    @SerializedName("period")
    var period: String=""

    @SerializedName("type")
    var type: String=""

    @SerializedName("current")
    var current: ArrayList<ZDAnomalyCurrentData> = arrayListOf()

    @SerializedName("trend")
    var trend: ArrayList<ZDAnomalyTrendData> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        period = parcel.readString()?:""
        type = parcel.readString()?:""
        // The parcel yields a plain Parcelable array, so each element is cast on its own
        current = (parcel.readParcelableArray(ZDAnomalyCurrentData::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDAnomalyCurrentData }
        // The element class's class loader lets the stored class name of each element be resolved
        // on read; both lists come back as new ArrayList instances.
        trend = (parcel.readParcelableArray(ZDAnomalyTrendData::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDAnomalyTrendData }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(period)
        parcel.writeString(type)
        // flags is handed on to each element's own writeToParcel; an empty list is written as an
        // empty array and reads back as an empty list.
        parcel.writeParcelableArray(current.toTypedArray(),flags)
        parcel.writeParcelableArray(trend.toTypedArray(),flags)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAnomalyList> {
        override fun createFromParcel(parcel: Parcel): ZDAnomalyList {
            return ZDAnomalyList(parcel)
        }

        override fun newArray(size: Int): Array<ZDAnomalyList?> {
            return arrayOfNulls(size)
        }
    }

}
