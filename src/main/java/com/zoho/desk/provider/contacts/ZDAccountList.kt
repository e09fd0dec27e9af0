/*
 * Wraps a list of ZDContactAccounts under the JSON key "data" for Gson. It flattens that list into
 * a Parcel and back, so it can pass between Android components.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAccountList() : Parcelable {

    @SerializedName("data")
    var data: ArrayList<ZDContactAccounts> = arrayListOf()

    /**
     * Element classes are resolved through ZDContact's class loader. The unchecked cast assumes
     * the parcel holds the ZDContactAccounts list that writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this() {
        @Suppress("UNCHECKED_CAST")
        data = parcel.readArrayList(ZDContact::class.java.classLoader) as ArrayList<ZDContactAccounts>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(data)
    }

    companion object CREATOR : Parcelable.Creator<ZDAccountList> {
        override fun createFromParcel(parcel: Parcel): ZDAccountList {
            return ZDAccountList(parcel)
        }

        override fun newArray(size: Int): Array<ZDAccountList?> {
            return arrayOfNulls(size)
        }
    }

}
