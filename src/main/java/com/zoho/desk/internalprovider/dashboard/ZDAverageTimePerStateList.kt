/*
 * Wraps the "averageTimePerState" JSON list of ZDAverageTimePerState entries so the list can pass
 * through a Parcel. Each entry writes its own states and blueprintId, so those writes are nested
 * inside the one array written here. The Parcel constructor rebuilds each entry through
 * ZDAverageTimePerState's CREATOR.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAverageTimePerStateList() : Parcelable {

    @SerializedName("averageTimePerState")
    var averageTimePerState = arrayListOf<ZDAverageTimePerState>()

    constructor(parcel: Parcel) : this() {
        // The framework returns a plain Parcelable[], so each element is cast on its own.
        @Suppress("UNCHECKED_CAST")
        averageTimePerState = (parcel.readParcelableArray(ZDAverageTimePerState::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDAverageTimePerState }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list is written as a zero-length array and reads back as an empty ArrayList.
        parcel.writeParcelableArray(averageTimePerState.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAverageTimePerStateList> {
        override fun createFromParcel(parcel: Parcel): ZDAverageTimePerStateList {
            return ZDAverageTimePerStateList(parcel)
        }

        override fun newArray(size: Int): Array<ZDAverageTimePerStateList?> {
            return arrayOfNulls(size)
        }
    }
}
