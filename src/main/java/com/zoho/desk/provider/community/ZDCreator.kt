/*
 * Describes who created a community topic and is parceled inside ZDCommunityTopic, with the Parcel
 * constructor mirroring writeToParcel step for step.
 */
package com.zoho.desk.provider.community

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Creator info of a community topic
 * */
open class ZDCreator() : Parcelable {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("photoUrl")
    var photoUrl: String? = null

    @SerializedName("label")
    var label: ZDLabel? = null

    /**
     * The order is id, name, photoUrl, type, label, not declaration order. photoUrl and label stay
     * null when written as null, while id, name and type fall back to empty strings.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        photoUrl = parcel.readString()
        type = parcel.readString() ?: ""
        label = parcel.readParcelable(ZDLabel::class.java.classLoader)
    }

    /**
     * @exclude
     * */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(photoUrl)
        parcel.writeString(type)
        // A null label is written as a null marker, which readParcelable turns back into null on
        // the reading side.
        parcel.writeParcelable(label, flags)
    }

    /**
     * @exclude
     * */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * @exclude
     * */
    companion object CREATOR : Parcelable.Creator<ZDCreator> {
        override fun createFromParcel(parcel: Parcel): ZDCreator {
            return ZDCreator(parcel)
        }

        override fun newArray(size: Int): Array<ZDCreator?> {
            return arrayOfNulls(size)
        }
    }

}
