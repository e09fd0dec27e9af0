/*
 * Holds call totals and a list of per-group call metrics, filled by Gson from the JSON keys in the
 * annotations and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same fields in the same order, five strings then one array, so a field
 * added or moved must change both, or every later read picks up the wrong value.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson builds instances through this no-arg constructor, so a key missing from the JSON keeps the
 * default shown, such as "0" for each total.
 */
open class ZDCallCountMetricsList() : Parcelable {

    @SerializedName("totalInboundAnswered")
    var totalInboundAnswered:String = "0"

    @SerializedName("groupedBy")
    var groupedBy:String = ""

    @SerializedName("totalOutboundMissed")
    var totalOutboundMissed:String = "0"

    @SerializedName("totalOutboundAnswered")
    var totalOutboundAnswered:String = "0"

    @SerializedName("totalInboundMissed")
    var totalInboundMissed:String = "0"

    @SerializedName("callCountMetrics")
    var callCountMetrics = arrayListOf<ZDCallCountMetricsData>()

    companion object CREATOR : Parcelable.Creator<ZDCallCountMetricsList> {
        override fun createFromParcel(parcel: Parcel): ZDCallCountMetricsList {
            return ZDCallCountMetricsList(parcel)
        }

        override fun newArray(size: Int): Array<ZDCallCountMetricsList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalInboundAnswered)
        parcel.writeString(groupedBy)
        parcel.writeString(totalOutboundMissed)
        parcel.writeString(totalOutboundAnswered)
        parcel.writeString(totalInboundMissed)
        parcel.writeParcelableArray(callCountMetrics.toTypedArray(),flags)
    }

    /**
     * A null string in the parcel becomes an empty string here, not the declared default.
     */
    constructor(parcel: Parcel) : this() {
        totalInboundAnswered = parcel.readString()?:""
        groupedBy = parcel.readString()?:""
        totalOutboundMissed = parcel.readString()?:""
        totalOutboundAnswered = parcel.readString()?:""
        totalInboundMissed = parcel.readString()?:""
        // toTypedArray never yields null, so a parcel written by writeToParcel always holds an
        // array here. The class loader lets the elements be rebuilt.
        val list = parcel.readParcelableArray(ZDCallCountMetricsData::class.java.classLoader)!!
        // the array read back is a plain Parcelable[], so each element is cast on its own
        callCountMetrics = list.mapTo(arrayListOf<ZDCallCountMetricsData>()) { it as ZDCallCountMetricsData }
    }
}
