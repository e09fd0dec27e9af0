/*
 * Describes a read receipt, holding the senderName, recipientType and from strings plus a list of
 * ZDStatusVsTime entries taken from the "statusVsTime" key. The strings start as "", but they may
 * be null after unparceling, because readString can return null.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDReadReceipts():Parcelable{
    @SerializedName("senderName")
    var senderName:String?=""
    @SerializedName("recipientType")
    var recipientType:String?=""
    @SerializedName("from")
    var from:String?=""
    @SerializedName("statusVsTime")
    var statusVsTimeList:ArrayList<ZDStatusVsTime> = ArrayList()

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this() {
        // writeToParcel writes the list first, so it must be read first here. ZDStatusVsTime's
        // class loader lets readArrayList rebuild the entries. The cast is unchecked, so element
        // types are not verified at this point.
        statusVsTimeList = parcel.readArrayList(ZDStatusVsTime::class.java.classLoader) as ArrayList<ZDStatusVsTime>
        senderName = parcel.readString()
        recipientType = parcel.readString()
        from = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(statusVsTimeList)
        parcel.writeString(senderName)
        parcel.writeString(recipientType)
        parcel.writeString(from)
    }

    companion object CREATOR : Parcelable.Creator<ZDReadReceipts> {
        override fun createFromParcel(parcel: Parcel): ZDReadReceipts {
            return ZDReadReceipts(parcel)
        }

        override fun newArray(size: Int): Array<ZDReadReceipts?> {
            return arrayOfNulls(size)
        }
    }
}
