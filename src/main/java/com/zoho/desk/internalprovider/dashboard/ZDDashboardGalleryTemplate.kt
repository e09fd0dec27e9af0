/*
 * Describes one gallery template, with two flags, five text fields and a list of allowed filters,
 * read from JSON by Gson and carried through a Parcel. writeToParcel and the Parcel constructor
 * share one fixed order: the two flags as bytes, then the five strings, then the filter list.
 * Changing either side alone shifts every later field.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDDashboardGalleryTemplate() : Parcelable{

    @SerializedName("isStatic")
    var isStatic : Boolean = true

    @SerializedName("isCustom")
    var isCustom : Boolean = true

    @SerializedName("name")
    var name : String = ""

    @SerializedName("galleryType")
    var galleryType : String = ""

    @SerializedName("chartType")
    var chartType : String = ""

    @SerializedName("description")
    var description : String = ""

    @SerializedName("id")
    var id : String = ""

    @SerializedName("allowedFilters")
    var allowedFilters : ArrayList<String> = arrayListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is stored as one byte, 1 for true and 0 for false.
        parcel.writeByte(if (isStatic) 1 else 0)
        parcel.writeByte(if (isCustom) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(galleryType)
        parcel.writeString(chartType)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeList(allowedFilters)
    }

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, so the stored 1 gives true and 0 gives false.
        isStatic = parcel.readByte()
                .toInt() != 0
        isCustom = parcel.readByte()
                .toInt() != 0
        // A null string from the parcel becomes empty, which keeps every String field non-null.
        name = parcel.readString() ?: ""
        galleryType = parcel.readString() ?: ""
        chartType = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        // Written with writeList, so read back into the empty default list
        parcel.readList(allowedFilters, String::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDashboardGalleryTemplate> {
        override fun createFromParcel(parcel: Parcel): ZDDashboardGalleryTemplate {
            return ZDDashboardGalleryTemplate(parcel)
        }

        override fun newArray(size: Int): Array<ZDDashboardGalleryTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
