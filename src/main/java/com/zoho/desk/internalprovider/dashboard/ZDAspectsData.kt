/*
 * Wraps a single nullable sentiment breakdown so it can be parsed by Gson and parcelled; the
 * nested ZDAspectsDetail is written and rebuilt through its own CREATOR.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAspectsData() :  Parcelable {

    @SerializedName("sentiment")
    var sentiment: ZDAspectsDetail? = null

    constructor(parcel: Parcel) : this() {
        sentiment = parcel.readParcelable(ZDAspectsDetail::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null sentiment is written as a null marker and reads back as null, so code using
        // sentiment after unparcelling has to null-check it.
        parcel.writeParcelable(sentiment, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAspectsData> {
        override fun createFromParcel(parcel: Parcel): ZDAspectsData {
            return ZDAspectsData(parcel)
        }

        override fun newArray(size: Int): Array<ZDAspectsData?> {
            return arrayOfNulls(size)
        }
    }
}
