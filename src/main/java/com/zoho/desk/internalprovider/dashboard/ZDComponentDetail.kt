/*
 * Carries one dashboard component's settings, filled from JSON by Gson through the SerializedName
 * keys and moved between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must walk the fields in the same order, which differs from the declaration order
 * (galleryDetails comes second, chartData last), so any field added or moved has to change in both
 * at once.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDComponentDetail() : Parcelable {

    @SerializedName("componentType")
    var componentType: String = ""

    @SerializedName("dataSourceId")
    var dataSourceId: String = ""

    @SerializedName("maxRows")
    var maxRows: String = ""

    @SerializedName("reportDetails")
    var reportDetails: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("chartType")
    var chartType: String = ""

    @SerializedName("style")
    var style: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("position")
    var position: String = ""

    @SerializedName("chartData")
    var chartData: ArrayList<ZDChartData> = ArrayList()

    @SerializedName("galleryDetails")
    var galleryDetails: ZDGalleryDetail? = null

    @SerializedName("isDefault")
    var isDefault: Boolean = false

    /**
     * Named CREATOR so the companion compiles to the static CREATOR field that Android looks up
     * when it rebuilds this type from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDComponentDetail> {
        override fun createFromParcel(parcel: Parcel): ZDComponentDetail {
            return ZDComponentDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDComponentDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Mirrors writeToParcel step for step. A string read back as null falls back to empty, and a
     * boolean comes from one byte where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this() {
        componentType = parcel.readString() ?: ""
        galleryDetails = parcel.readParcelable(ZDGalleryDetail::class.java.classLoader)
        dataSourceId = parcel.readString() ?: ""
        maxRows = parcel.readString() ?: ""
        reportDetails = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        chartType = parcel.readString() ?: ""
        style = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        position = parcel.readString() ?: ""
        isDefault = parcel.readByte() != 0.toByte()
        // The parcel hands back a Parcelable[], so each element is cast on its own
        chartData = parcel.readParcelableArray(ZDChartData::class.java.classLoader)?.mapTo(ArrayList<ZDChartData>()) { it as ZDChartData }!!
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(componentType)
        parcel.writeParcelable(galleryDetails, flags)
        parcel.writeString(dataSourceId)
        parcel.writeString(maxRows)
        parcel.writeString(reportDetails)
        parcel.writeString(name)
        parcel.writeString(chartType)
        parcel.writeString(style)
        parcel.writeString(id)
        parcel.writeString(position)
        parcel.writeByte(if (isDefault) 1 else 0)
        // Written last as a typed array, so two charts go out as a two-element array and come back
        // as a two-element ArrayList.
        parcel.writeParcelableArray(chartData.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
