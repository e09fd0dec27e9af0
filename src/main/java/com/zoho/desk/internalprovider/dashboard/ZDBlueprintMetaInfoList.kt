/*
 * Carries the "data" JSON list of ZDBlueprintMetaInfo items through a Parcel as one array. Each
 * item writes its name, flag and id. readParcelableArray then recreates each item through
 * ZDBlueprintMetaInfo's CREATOR, using the class loader passed here, and keeps the list order.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDBlueprintMetaInfoList() : Parcelable {

    @SerializedName("data")
    var data = arrayListOf<ZDBlueprintMetaInfo>()

    constructor(parcel: Parcel) : this() {
        // The framework returns a plain Parcelable[], so each element is cast on its own.
        @Suppress("UNCHECKED_CAST")
        data = (parcel.readParcelableArray(ZDBlueprintMetaInfo::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDBlueprintMetaInfo }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // toTypedArray copies the list into a new array, so the items sit in the parcel in list
        // order.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDBlueprintMetaInfoList> {
        override fun createFromParcel(parcel: Parcel): ZDBlueprintMetaInfoList {
            return ZDBlueprintMetaInfoList(parcel)
        }

        override fun newArray(size: Int): Array<ZDBlueprintMetaInfoList?> {
            return arrayOfNulls(size)
        }
    }

}
