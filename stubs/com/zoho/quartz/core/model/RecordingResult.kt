package com.zoho.quartz.core.model

import android.os.Parcel
import android.os.Parcelable

/** Stand-in (screen-recording SDK, outside code): a finished recording, by its file path. */
class RecordingResult(val filePath: String) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecordingResult> {
        override fun createFromParcel(parcel: Parcel): RecordingResult = RecordingResult(parcel)
        override fun newArray(size: Int): Array<RecordingResult?> = arrayOfNulls(size)
    }
}
