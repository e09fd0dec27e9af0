/*
 * Wraps a list of ZDExtensionConfigParam items under the JSON key data so it can go through an
 * Android Parcel. Writing turns the list into an array that writeParcelableArray stores element by
 * element. Reading uses the item class's class loader to rebuild each entry, then collects the
 * entries into a new ArrayList that replaces the default empty one.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.collections.ArrayList

open class ZDExtensionConfigParamList() : Parcelable{

    @SerializedName("data")
    var data = arrayListOf<ZDExtensionConfigParam>()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // Parcel hands back a Parcelable[], so each element is cast on its own
        data =
            (parcel.readParcelableArray(ZDExtensionConfigParam::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDExtensionConfigParam }
    }

    companion object CREATOR : Parcelable.Creator<ZDExtensionConfigParamList> {
        override fun createFromParcel(parcel: Parcel): ZDExtensionConfigParamList {
            return ZDExtensionConfigParamList(parcel)
        }

        override fun newArray(size: Int): Array<ZDExtensionConfigParamList?> {
            return arrayOfNulls(size)
        }
    }
}
