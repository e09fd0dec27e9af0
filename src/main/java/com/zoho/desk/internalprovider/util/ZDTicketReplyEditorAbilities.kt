/*
 * Holds seven on/off switches for the ticket reply editor and moves them across Android Parcels as
 * one byte each. writeToParcel and the parcel constructor list the flags in the same fixed order.
 * CREATOR, exposed as a static field, is what Android calls to rebuild an instance. All flags
 * start false, so a default-constructed object has every switch off.
 */
package com.zoho.desk.internalprovider.util

import android.os.Parcel
import android.os.Parcelable

class ZDTicketReplyEditorAbilities(): Parcelable {
    var enablePrivateReplyAction = false
    var enablePrivateReplyClickAction = false
    var enableAddressBar = false
    var enableSnippetAction = false
    var enableTemplateAction = false
    var enableAttachmentAction = false
    var enableRichText = false

    /**
     * Reads by position: the flags must come back in the order writeToParcel writes them, so a new
     * flag must be appended at the same place in both methods. A nonzero byte means true.
     */
    constructor(parcel: Parcel) : this() {
        enablePrivateReplyAction = parcel.readByte() != 0.toByte()
        enablePrivateReplyClickAction = parcel.readByte() != 0.toByte()
        enableAddressBar = parcel.readByte() != 0.toByte()
        enableSnippetAction = parcel.readByte() != 0.toByte()
        enableTemplateAction = parcel.readByte() != 0.toByte()
        enableAttachmentAction = parcel.readByte() != 0.toByte()
        enableRichText = parcel.readByte() != 0.toByte()
    }

    /**
     * Writes only these seven values, with no parent state to forward.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (enablePrivateReplyAction) 1 else 0)
        parcel.writeByte(if (enablePrivateReplyClickAction) 1 else 0)
        parcel.writeByte(if (enableAddressBar) 1 else 0)
        parcel.writeByte(if (enableSnippetAction) 1 else 0)
        parcel.writeByte(if (enableTemplateAction) 1 else 0)
        parcel.writeByte(if (enableAttachmentAction) 1 else 0)
        parcel.writeByte(if (enableRichText) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ReplyEditorAbilitiesParcelCreator : Parcelable.Creator<ZDTicketReplyEditorAbilities> {
        override fun createFromParcel(parcel: Parcel): ZDTicketReplyEditorAbilities {
            return ZDTicketReplyEditorAbilities(parcel)
        }

        /**
         * Returns an array of nulls for Android to fill when unparceling arrays of this type.
         */
        override fun newArray(size: Int): Array<ZDTicketReplyEditorAbilities?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ZDTicketReplyEditorAbilities> = ReplyEditorAbilitiesParcelCreator()
    }

}
