/*
 * Wraps a list of ZDExtension items under the JSON key data and sends it through an Android Parcel
 * as an array of parcelables.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.agents.ZDIdNamePair

import kotlin.collections.ArrayList

open class ZDExtensionList() : Parcelable {

    @SerializedName("data")
    var data = arrayListOf<ZDExtension>()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is copied into a typed array for writeParcelableArray. An empty list writes a
        // zero-length array, which reads back as an empty ArrayList.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // Parcel hands back a Parcelable[], so each element is cast on its own
        data =
            (parcel.readParcelableArray(ZDIdNamePair::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDExtension }
    }

    companion object CREATOR : Parcelable.Creator<ZDExtensionList> {
        override fun createFromParcel(parcel: Parcel): ZDExtensionList {
            return ZDExtensionList(parcel)
        }

        override fun newArray(size: Int): Array<ZDExtensionList?> {
            return arrayOfNulls(size)
        }
    }
}
