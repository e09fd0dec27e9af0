/*
 * Holds an agent's signature settings, filled from JSON by Gson through the SerializedName keys,
 * and moves them between Android components as a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and CREATOR is what Android calls to rebuild an
 * instance.
 */
package com.zoho.desk.provider.agentsignature

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDAgentSignature() : Parcelable {
    @SerializedName("customizedSignatures")
    var customizedSignatures: ArrayList<ZDCustomizedSignatures> = ArrayList()

    @SerializedName("agentId")
    var agentId: String = ""

    @SerializedName("defaultSignature")
    var defaultSignature: String? = null

    @SerializedName("isActive")
    var isActive: Boolean = false

    /**
     * Reads must follow writeToParcel's order exactly: agentId, defaultSignature, isActive, customizedSignatures.
     */
    constructor(parcel: Parcel) : this() {
        // If agentId was written as null, it comes back as "" here.
        agentId = parcel.readString() ?: ""
        defaultSignature = parcel.readString()
        // The flag is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        isActive = parcel.readByte() != 0.toByte()
        // readList appends to the list that already exists, so it must start empty, as the default
        // constructor leaves it.
        parcel.readList(customizedSignatures, ZDCustomizedSignatures::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentId)
        parcel.writeString(defaultSignature)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeList(customizedSignatures)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAgentSignature> {
        override fun createFromParcel(parcel: Parcel): ZDAgentSignature {
            return ZDAgentSignature(parcel)
        }

        override fun newArray(size: Int): Array<ZDAgentSignature?> {
            return arrayOfNulls(size)
        }
    }
}
