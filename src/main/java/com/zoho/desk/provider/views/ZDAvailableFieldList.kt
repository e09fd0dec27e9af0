/*
 * Holds the list of field descriptors that Gson reads from the JSON key "fields", and carries that
 * list between Android components as a Parcelable. writeToParcel turns the list into a typed
 * array. The parcel constructor reads that array back, casts each element and collects the
 * elements into a new ArrayList. Reading and writing therefore have to agree that every element is
 * a ZDAvailableFields.
 */
package com.zoho.desk.provider.views

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public open class ZDAvailableFieldList() : Parcelable {

    @SerializedName("fields")
    var fields: ArrayList<ZDAvailableFields> =  ArrayList()

    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[], so each element is cast on its own
        fields = (parcel.readParcelableArray(ZDAvailableFields::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDAvailableFields }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list goes out as one array, which is the form the parcel constructor expects. An
        // empty list writes a zero-length array and reads back as an empty list.
        parcel.writeParcelableArray(fields.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAvailableFieldList> {
        override fun createFromParcel(parcel: Parcel): ZDAvailableFieldList {
            return ZDAvailableFieldList(parcel)
        }

        override fun newArray(size: Int): Array<ZDAvailableFieldList?> {
            return arrayOfNulls(size)
        }
    }
}
