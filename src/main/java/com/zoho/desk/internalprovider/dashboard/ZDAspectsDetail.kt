/*
 * Holds the positive, neutral and negative sentiment figures and each one's percentage change, all
 * kept as strings just as Gson parses them from the named keys. The six strings are parcelled by
 * position with no field tags, so the constructor's read order must mirror writeToParcel's write
 * order field for field. Swapping two lines on only one side would silently exchange values, such
 * as negative and neutral.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAspectsDetail() :  Parcelable {

    @SerializedName("neutralPercentageChange")
    var neutralPercentageChange: String=""

    @SerializedName("negative")
    var negative: String=""

    @SerializedName("negativePercentageChange")
    var negativePercentageChange: String=""

    @SerializedName("neutral")
    var neutral: String=""

    @SerializedName("positivePercentageChange")
    var positivePercentageChange: String=""

    @SerializedName("positive")
    var positive: String=""

    constructor(parcel: Parcel) : this() {
        // Every read falls back to an empty string on a null, so all six fields are non-null after
        // unparcelling.
        neutralPercentageChange = parcel.readString()?:""
        negative = parcel.readString()?:""
        negativePercentageChange = parcel.readString()?:""
        neutral = parcel.readString()?:""
        positivePercentageChange = parcel.readString()?:""
        positive = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(neutralPercentageChange)
        parcel.writeString(negative)
        parcel.writeString(negativePercentageChange)
        parcel.writeString(neutral)
        parcel.writeString(positivePercentageChange)
        parcel.writeString(positive)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAspectsDetail> {
        override fun createFromParcel(parcel: Parcel): ZDAspectsDetail {
            return ZDAspectsDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDAspectsDetail?> {
            return arrayOfNulls(size)
        }
    }
}
