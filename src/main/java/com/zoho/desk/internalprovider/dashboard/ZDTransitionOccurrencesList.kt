/*
 * Wraps the list of ZDTransitionOccurrences that Gson fills from the JSON key
 * transitionOccurrences, and carries it across Parcels. Parcelling nests: each element writes its
 * own transitions array and blueprintId, and each of those writes its ZDTransitions strings, so
 * the constructor rebuilds the whole tree through each element class's CREATOR.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTransitionOccurrencesList() : Parcelable {

    @SerializedName("transitionOccurrences")
    var transitionOccurrences: ArrayList<ZDTransitionOccurrences> = ArrayList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(transitionOccurrences.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    constructor(parcel: Parcel) : this() {
        // Parcel returns a plain Parcelable[], so each element is cast instead of the array
        transitionOccurrences = (parcel.readParcelableArray(ZDTransitionOccurrences::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList<ZDTransitionOccurrences>()) { it as ZDTransitionOccurrences }
    }

    class ParcelCreator : Parcelable.Creator<ZDTransitionOccurrencesList> {
        override fun createFromParcel(parcel: Parcel): ZDTransitionOccurrencesList {
            return ZDTransitionOccurrencesList(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill; size 3 gives
         * three nulls.
         */
        override fun newArray(size: Int): Array<ZDTransitionOccurrencesList?> {
            return Array(size) { null }
        }
    }
}
