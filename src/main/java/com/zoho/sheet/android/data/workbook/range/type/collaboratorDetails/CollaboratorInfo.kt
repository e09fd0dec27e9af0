/*
 * Carries a collaborator's name, email, label, zuid and permission between Android components as a
 * Parcelable; writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * rebuilds instances.
 */
package com.zoho.sheet.android.data.workbook.range.type.collaboratorDetails

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable model of a collaborator's details.
 */
data class CollaboratorInfo(var name:String?,var email:String?,var label:String?,var zuid : String?,var permission : Int):Parcelable {

    /**
     * Reads the four strings and then the int in the order writeToParcel writes them; reordering
     * either side would put values into the wrong fields.
     */
    constructor ( source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(label)
        dest.writeString(zuid)
        dest.writeInt(permission)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int =0

    override fun toString(): String {
        return "CollaboratorInfo(name=$name, email=$email, label=$label, zuid=$zuid, permission=$permission)"
    }

    /**
     * The platform looks up this companion, which must be named CREATOR, to unparcel instances.
     */
    companion object CREATOR:Parcelable.Creator<CollaboratorInfo>{
        override fun createFromParcel(source: Parcel): CollaboratorInfo
                = CollaboratorInfo(source)

        override fun newArray(size: Int): Array<CollaboratorInfo?>
                = arrayOfNulls(size)
    }
}
