/*
 * Holds a list of ZDIMDeskDepartment entries, filled by Gson from a "data" key, and passes it
 * between Android components as a Parcelable. writeToParcel flattens the list into an array, and
 * the parcel constructor, reached through CREATOR, reads that array back and rebuilds a list from
 * it.
 */
package com.zoho.desk.internalprovider.im

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDIMDeskDepartmentList() : Parcelable {

    @SerializedName("data")
    var data: ArrayList<ZDIMDeskDepartment> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // The array read back is a plain Parcelable[], so each element is cast on its own
        data = (parcel.readParcelableArray(ZDIMDeskDepartment::class.java.classLoader) as Array<Parcelable>)
                .mapTo(ArrayList()) { it as ZDIMDeskDepartment }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The written array must stay in step with the read in the parcel constructor.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDIMDeskDepartmentList> {
        override fun createFromParcel(parcel: Parcel): ZDIMDeskDepartmentList {
            return ZDIMDeskDepartmentList(parcel)
        }

        override fun newArray(size: Int): Array<ZDIMDeskDepartmentList?> {
            return arrayOfNulls(size)
        }
    }
}
