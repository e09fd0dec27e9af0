/*
 * Wraps the list of ZDCompletedBlueprintEntities under the JSON key completedBlueprintEntities so
 * the whole list can be passed as one Parcelable. Its parcel holds only that array. Each element
 * is written by its own writeToParcel and rebuilt by its own CREATOR.
 */
package com.zoho.desk.internalprovider.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDCompletedBlueprintEntitiesList() : Parcelable {

    @SerializedName("completedBlueprintEntities")
    var completedBlueprintEntities = arrayListOf<ZDCompletedBlueprintEntities>()

    companion object CREATOR : Parcelable.Creator<ZDCompletedBlueprintEntitiesList> {
        override fun createFromParcel(parcel: Parcel): ZDCompletedBlueprintEntitiesList {
            return ZDCompletedBlueprintEntitiesList(parcel)
        }

        override fun newArray(size: Int): Array<ZDCompletedBlueprintEntitiesList?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(completedBlueprintEntities.toTypedArray(),flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // The element class's loader lets the array's items be rebuilt. An empty list comes back
        // as an empty list, and the !! holds for any parcel written by writeToParcel.
        val list = parcel.readParcelableArray(ZDCompletedBlueprintEntities::class.java.classLoader)!!
        // the array read back is a plain Parcelable[], so each element is cast on its own
        completedBlueprintEntities = list.mapTo(arrayListOf<ZDCompletedBlueprintEntities>()) { it as ZDCompletedBlueprintEntities }
    }

}
