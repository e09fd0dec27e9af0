/*
 * Holds the list of ZDDashboardGallery groups from a gallery response and carries it through a
 * Parcel as a single Parcelable array.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDDashboardGalleryList() : Parcelable{
    @SerializedName("data")
    var data : ArrayList<ZDDashboardGallery> = arrayListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    constructor(parcel: Parcel) : this() {
        // Android rebuilds each element through ZDDashboardGallery's CREATOR, found with its class
        // loader, and each is cast back. An empty list round-trips as an empty array.
        data = parcel.readParcelableArray(ZDDashboardGallery::class.java.classLoader)!!
                .mapTo(ArrayList()) { it as ZDDashboardGallery }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDashboardGalleryList> {
        override fun createFromParcel(parcel: Parcel): ZDDashboardGalleryList {
            return ZDDashboardGalleryList(parcel)
        }

        override fun newArray(size: Int): Array<ZDDashboardGalleryList?> {
            return arrayOfNulls(size)
        }
    }
}
