/*
 * Describes one gallery group: a type string and its ZDDashboardGalleryTemplate entries, read from
 * JSON by Gson and carried through a Parcel. The type is written before the templates, and the
 * constructor reads them back in that same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDDashboardGallery() : Parcelable{

    @SerializedName("type")
    var type : String = ""

    @SerializedName("templates")
    var templates : ArrayList<ZDDashboardGalleryTemplate> = arrayListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelableArray(templates.toTypedArray(), flags)
    }

    constructor(parcel: Parcel) : this() {
        type = parcel.readString() ?: ""
        // The templates come back as a Parcelable array and are copied into a new ArrayList, which
        // replaces the empty default.
        templates = parcel.readParcelableArray(ZDDashboardGalleryTemplate::class.java.classLoader)!!
                .mapTo(ArrayList()) { it as ZDDashboardGalleryTemplate }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDashboardGallery> {
        override fun createFromParcel(parcel: Parcel): ZDDashboardGallery {
            return ZDDashboardGallery(parcel)
        }

        override fun newArray(size: Int): Array<ZDDashboardGallery?> {
            return arrayOfNulls(size)
        }
    }
}
