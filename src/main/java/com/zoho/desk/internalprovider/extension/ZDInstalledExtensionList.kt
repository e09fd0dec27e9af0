/*
 * Wraps the JSON "data" array of installed extensions and parcels it as one typed array. Each
 * element is written and read through ZDInstalledExtension's own parcel methods.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDInstalledExtensionList() : Parcelable {

    @SerializedName("data")
    var data:ArrayList<ZDInstalledExtension> = arrayListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes a zero-length array rather than null, so the reading side gets an
        // empty list back.
        parcel.writeParcelableArray(data.toTypedArray(),flags)
    }

    /**
     * !! throws if the parcel holds a null array, and the cast throws if an element is not a
     * ZDInstalledExtension. Each element keeps only the fields its own writeToParcel covers.
     */
    constructor(parcel: Parcel) : this() {
        // The parcel hands back a Parcelable[], so each element is cast on its own
        data = parcel.readParcelableArray(ZDInstalledExtension::class.java.classLoader)!!.mapTo(ArrayList()) { it as ZDInstalledExtension }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDInstalledExtensionList> {
        override fun createFromParcel(parcel: Parcel): ZDInstalledExtensionList {
            return ZDInstalledExtensionList(parcel)
        }

        override fun newArray(size: Int): Array<ZDInstalledExtensionList?> {
            return arrayOfNulls(size)
        }
    }
}
