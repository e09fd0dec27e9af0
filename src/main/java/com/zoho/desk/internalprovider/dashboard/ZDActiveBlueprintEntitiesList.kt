/*
 * Wraps the list of active blueprint entities under the activeBlueprintEntities JSON key. It is
 * parcelled as an array of ZDActiveBlueprintEntities, and each element goes through that class's
 * own parcel code.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

open class ZDActiveBlueprintEntitiesList() : Parcelable {

    @SerializedName("activeBlueprintEntities") var data: ArrayList<ZDActiveBlueprintEntities> = ArrayList()

    /**
     * The ZDActiveBlueprintEntities class loader lets the parcel load that type by name. Element
     * order is kept, and an empty list comes back empty.
     */
    constructor(parcel: Parcel) : this() {
        // The parcel yields a Parcelable[], so each element is cast on its own
        data = (parcel.readParcelableArray(ZDActiveBlueprintEntities::class.java.classLoader) as Array<Parcelable>).mapTo(ArrayList()) { it as ZDActiveBlueprintEntities }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // toTypedArray copies the list into an array in list order, matching the read in the
        // parcel constructor.
        parcel.writeParcelableArray(data.toTypedArray(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZDActiveBlueprintEntitiesList> {
            override fun createFromParcel(parcel: Parcel): ZDActiveBlueprintEntitiesList {
                return ZDActiveBlueprintEntitiesList(parcel)
            }

            override fun newArray(size: Int): Array<ZDActiveBlueprintEntitiesList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
