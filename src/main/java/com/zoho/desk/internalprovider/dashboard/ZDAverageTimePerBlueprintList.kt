/*
 * Holds a list of ZDAverageTimePerBlueprint entries that Gson fills from the
 * "averageTimePerBlueprint" JSON key, and carries that list across an Android Parcel.
 * writeToParcel turns the list into one array, and the Parcel constructor, reached through
 * CREATOR, builds a new ArrayList from that array in the same order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAverageTimePerBlueprintList() : Parcelable {

    @SerializedName("averageTimePerBlueprint")
    var averageTimePerBlueprint = arrayListOf<ZDAverageTimePerBlueprint>()

    /**
     * Reads back the single array that writeToParcel wrote. The element class loader lets the
     * framework create each ZDAverageTimePerBlueprint through that class's own CREATOR.
     */
    constructor(parcel: Parcel) : this() {
        // The framework returns a plain Parcelable[], so each element is cast on its own.
        @Suppress("UNCHECKED_CAST")
        averageTimePerBlueprint = (parcel.readParcelableArray(ZDAverageTimePerBlueprint::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDAverageTimePerBlueprint }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(averageTimePerBlueprint.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAverageTimePerBlueprintList> {
        override fun createFromParcel(parcel: Parcel): ZDAverageTimePerBlueprintList {
            return ZDAverageTimePerBlueprintList(parcel)
        }

        override fun newArray(size: Int): Array<ZDAverageTimePerBlueprintList?> {
            // The framework fills this array of nulls one slot at a time.
            return arrayOfNulls(size)
        }
    }

}
