/*
 * Pairs a department ID with signature text. Gson fills it from JSON, and it is carried in Parcels
 * as one element of ZDAgentSignature's customizedSignatures list.
 */
package com.zoho.desk.provider.agentsignature

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDCustomizedSignatures() : Parcelable {
    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("signature")
    var signature: String? = null

    /**
     * Reads signature before departmentId, matching writeToParcel; swapping the order on only one
     * side would put each value in the other field.
     */
    constructor(parcel: Parcel) : this() {
        signature = parcel.readString()
        departmentId = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signature)
        parcel.writeString(departmentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDCustomizedSignatures> {
        override fun createFromParcel(parcel: Parcel): ZDCustomizedSignatures {
            return ZDCustomizedSignatures(parcel)
        }

        override fun newArray(size: Int): Array<ZDCustomizedSignatures?> {
            return arrayOfNulls(size)
        }
    }
}
