/*
 * Wraps a list of ZDIdNamePair entries, the visible profiles, under the JSON key data and passes
 * it through a Parcel as a parcelable array. Each pair is written and rebuilt by ZDIdNamePair's
 * own parcel code.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.agents.ZDIdNamePair

open class ZDExtensionVisibleProfiles() : Parcelable {

    @SerializedName("data")
    private var data:ArrayList<ZDIdNamePair> = ArrayList()

    fun getData(): ArrayList<ZDIdNamePair> = data

    fun setData(value: ArrayList<ZDIdNamePair>) {

        this.data = value
    }

    constructor(parcel: Parcel) : this() {
        // ZDIdNamePair's class loader lets the parcel find the creator for each element, and the
        // array is then copied into a new ArrayList.
        data = parcel.readParcelableArray(ZDIdNamePair::class.java.classLoader)?.toCollection(ArrayList()) as ArrayList<ZDIdNamePair>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is turned into an array, and flags is passed on to each pair's writeToParcel.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDExtensionVisibleProfiles> {
        override fun createFromParcel(parcel: Parcel): ZDExtensionVisibleProfiles {
            return ZDExtensionVisibleProfiles(parcel)
        }

        override fun newArray(size: Int): Array<ZDExtensionVisibleProfiles?> {
            return arrayOfNulls(size)
        }
    }
}
