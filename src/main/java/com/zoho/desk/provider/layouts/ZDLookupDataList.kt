/*
 * Holds lookup records as a list of string-keyed maps, which Gson fills from the JSON "data"
 * array, and carries them through a Parcel as one list value.
 */
package com.zoho.desk.provider.layouts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDLookupDataList() : Parcelable{

    @SerializedName("data")
    var data : ArrayList<HashMap<String, @JvmSuppressWildcards Any>> = ArrayList()

    constructor(parcel: Parcel) : this() {
        data = parcel.readArrayList(HashMap::class.java.classLoader) as ArrayList<HashMap<String, Any>>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each map value must be a type that Parcel.writeValue supports, or writing fails; the
        // read uses the same list form.
        parcel.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDLookupDataList> {
        override fun createFromParcel(parcel: Parcel): ZDLookupDataList {
            return ZDLookupDataList(parcel)
        }

        override fun newArray(size: Int): Array<ZDLookupDataList?> {
            return arrayOfNulls(size)
        }
    }
}
