/*
 * Holds the widget list of a manifest's modules section and parcels it as a single ZDWidget array,
 * so its one write and one read must match.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDModules() : Parcelable {
    @SerializedName("widgets")
    var widgets : ArrayList<ZDWidget> = ArrayList()
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(widgets.toTypedArray(),flags)
    }
    /**
     * An empty widgets list round-trips as an empty list, but a null array in the parcel would
     * make !! throw.
     */
    constructor(parcel: Parcel) : this() {
        // The parcel hands back a Parcelable[], so each element is cast on its own
        widgets = parcel.readParcelableArray(ZDWidget::class.java.classLoader)!!.mapTo(ArrayList()) { it as ZDWidget }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDModules> {
        override fun createFromParcel(parcel: Parcel): ZDModules {
            return ZDModules(parcel)
        }

        override fun newArray(size: Int): Array<ZDModules?> {
            return arrayOfNulls(size)
        }
    }
}
