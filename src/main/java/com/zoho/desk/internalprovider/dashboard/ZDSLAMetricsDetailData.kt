/*
 * Holds one row of SLA metrics, used as an element of ZDSLAMetricsData's list, with every value
 * kept as the string Gson maps from JSON. Nine strings are written to a Parcel in a fixed order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDSLAMetricsDetailData () : Parcelable {
    @SerializedName("violationCount")
    var violationCount :String = "0"

    @SerializedName("violatedTicketsCount")
    var violatedTicketsCount :String = "0"

    @SerializedName("breachTime")
    var breachTime :String = ""

    @SerializedName("referanceValue")
    var referanceValue :String = ""

    @SerializedName("fulfillTime")
    var fulfillTime :String = "0"

    @SerializedName("successCount")
    var successCount :String = "0"

    @SerializedName("succeededTicketsCount")
    var succeededTicketsCount :String = "0"

    @SerializedName("value")
    var value:String = ""

    /**
     * agentId is the only nullable field here, so an explicit JSON null survives both Gson mapping
     * and a Parcel round trip.
     */
    @SerializedName("agentId")
    var agentId:String? = ""

    constructor(source:Parcel) : this() {
        violationCount = source.readString()?:""
        violatedTicketsCount = source.readString()?:""
        breachTime = source.readString()?:""
        referanceValue = source.readString()?:""
        fulfillTime = source.readString()?:""
        successCount = source.readString()?:""
        succeededTicketsCount = source.readString()?:""
        value = source.readString()?:""
        // The other fields guard with ?: "" because readString is typed as nullable; agentId skips
        // that guard and keeps whatever was written, null included.
        agentId = source.readString()
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest:Parcel,flags:Int) = with(dest) {
        writeString(violationCount)
        writeString(violatedTicketsCount)
        writeString(breachTime)
        writeString(referanceValue)
        writeString(fulfillTime)
        writeString(successCount)
        writeString(succeededTicketsCount)
        writeString(value)
        writeString(agentId)
    }
    companion object CREATOR : Parcelable.Creator<ZDSLAMetricsDetailData> {
        override fun createFromParcel(source:Parcel): ZDSLAMetricsDetailData = ZDSLAMetricsDetailData(source)
        override fun newArray(size:Int): Array<ZDSLAMetricsDetailData?> = arrayOfNulls(size)
    }
}
