/*
 * Carries one feature's status record, filled by Gson from the named JSON keys and passed between
 * Android components as a Parcelable. The parcel constructor reads the fields back in the order
 * writeToParcel writes them: feature, then model, then status.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAllFeatureStatusData(): Parcelable{

    @SerializedName("feature")
    var feature: String=""

    @SerializedName("model")
    var model: String="0"

    @SerializedName("status")
    var status: Boolean=false

    constructor(parcel: Parcel) : this() {
        feature = parcel.readString()?:""
        model = parcel.readString()?:""
        // The boolean travels as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        status = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feature)
        parcel.writeString(model)
        parcel.writeByte(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAllFeatureStatusData> {
        override fun createFromParcel(parcel: Parcel): ZDAllFeatureStatusData {
            return ZDAllFeatureStatusData(parcel)
        }

        override fun newArray(size: Int): Array<ZDAllFeatureStatusData?> {
            return arrayOfNulls(size)
        }
    }

}
