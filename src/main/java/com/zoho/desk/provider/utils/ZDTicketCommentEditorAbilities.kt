/*
 * Carries one flag telling whether the comment editor may offer public comments. It can cross
 * Android component boundaries as a Parcelable, stored as a single byte.
 */
package com.zoho.desk.provider.utils

import android.os.Parcel
import android.os.Parcelable

open class ZDTicketCommentEditorAbilities() :
    Parcelable {
    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, mirroring the one byte writeToParcel emits.
        enablePublicComment = parcel.readByte() != 0.toByte()
    }

    var enablePublicComment = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enablePublicComment) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketCommentEditorAbilities> {
        override fun createFromParcel(parcel: Parcel): ZDTicketCommentEditorAbilities {
            return ZDTicketCommentEditorAbilities(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketCommentEditorAbilities?> {
            return arrayOfNulls(size)
        }
    }

}
