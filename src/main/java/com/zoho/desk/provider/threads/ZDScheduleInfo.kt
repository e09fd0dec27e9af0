/*
 * Extends ZDAuthor with scheduling data: a time zone, the scheduled date and time in local and UTC
 * form, and whether the schedule is active. Parceling chains to ZDAuthor, so the author's photoURL
 * and email come first in the parcel and the schedule fields follow them.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDScheduleInfo : ZDAuthor, Parcelable {
    @SerializedName("timeZone")
    var timeZone: String= ""
    @SerializedName("scheduleDateTime")
    var scheduleDateTime: String? = null
    @SerializedName("scheduleDateTimeInUTC")
    var scheduleDateTimeInUTC: String? = null
    @SerializedName("isScheduleActive")
    var isScheduleActive: Boolean = false

    constructor() : super()

    /**
     * super(parcel) runs first because writeToParcel calls super.writeToParcel before it writes
     * timeZone. A null time zone read from the parcel becomes "".
     */
    constructor(parcel: Parcel) : super(parcel) {
        timeZone = parcel.readString() ?: ""
        scheduleDateTime = parcel.readString()
        scheduleDateTimeInUTC = parcel.readString()
        // The flag is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        isScheduleActive = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(timeZone)
        parcel.writeString(scheduleDateTime)
        parcel.writeString(scheduleDateTimeInUTC)
        parcel.writeByte(if (isScheduleActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This class has its own CREATOR, so unparceling builds a ZDScheduleInfo with its schedule
     * fields rather than a plain ZDAuthor.
     */
    companion object CREATOR : Parcelable.Creator<ZDScheduleInfo> {
        override fun createFromParcel(parcel: Parcel): ZDScheduleInfo {
            return ZDScheduleInfo(parcel)
        }

        override fun newArray(size: Int): Array<ZDScheduleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
