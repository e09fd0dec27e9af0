/*
 * Holds three whole-number percentages for bad, ok and good ratings, mapped from JSON by Gson and
 * carried through an Android Parcel as three ints. All three start at zero.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public open class ZDContactsHappiness : Parcelable {
    @SerializedName("badPercentage")
    public var badPercentage: Int = 0

    @SerializedName("okPercentage")
    public var okPercentage: Int = 0

    @SerializedName("goodPercentage")
    public var goodPercentage: Int = 0

    /**
     * The empty constructor gives a zero-filled instance, and the Parcel constructor delegates to
     * it with this().
     */
    public constructor()

    /**
     * Reads bad, ok and good in that order to match writeToParcel, because Parcel values are
     * positional and not named.
     */
    public constructor(parcel: Parcel) : this() {
        badPercentage = parcel.readInt()
        okPercentage = parcel.readInt()
        goodPercentage = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(badPercentage)
        parcel.writeInt(okPercentage)
        parcel.writeInt(goodPercentage)
    }

    /**
     * Android finds this companion through the class's static CREATOR field when it unparcels the
     * type.
     */
    public companion object CREATOR : Parcelable.Creator<ZDContactsHappiness> {
        override fun createFromParcel(parcel: Parcel): ZDContactsHappiness {
            return ZDContactsHappiness(parcel)
        }

        override fun newArray(size: Int): Array<ZDContactsHappiness?> {
            return arrayOfNulls(size)
        }
    }
}
