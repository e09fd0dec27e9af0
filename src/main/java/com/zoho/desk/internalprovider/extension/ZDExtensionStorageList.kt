/*
 * Wraps a list of ZDExtensionStorage entries under the JSON key data and passes it through a
 * Parcel as a parcelable array. Each element is written and rebuilt by ZDExtensionStorage's own
 * parcel code.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDExtensionStorageList() : Parcelable {

    @SerializedName("data")
    private var data:ArrayList<ZDExtensionStorage> = ArrayList()
    
    fun getData(): ArrayList<ZDExtensionStorage> = data

    fun setData(value: ArrayList<ZDExtensionStorage>) {

        this.data = value
    }

    constructor(parcel: Parcel) : this() {
        // The class loader lets the parcel find ZDExtensionStorage's CREATOR, and the array read
        // back is copied into a new ArrayList.
        data = parcel.readParcelableArray(ZDExtensionStorage::class.java.classLoader)?.toCollection(ArrayList()) as ArrayList<ZDExtensionStorage>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // flags is passed on to each element's writeToParcel.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDExtensionStorageList> {
        override fun createFromParcel(parcel: Parcel): ZDExtensionStorageList {
            return ZDExtensionStorageList(parcel)
        }

        override fun newArray(size: Int): Array<ZDExtensionStorageList?> {
            return arrayOfNulls(size)
        }
    }
}
