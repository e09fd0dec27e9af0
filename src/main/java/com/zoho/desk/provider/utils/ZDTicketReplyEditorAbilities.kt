/*
 * Holds seven flags that switch reply-editor features on or off, such as private replies, the
 * address bar, snippets, templates, attachments and rich text. It can cross Android component
 * boundaries as a Parcelable. Every flag starts false and is stored as one byte.
 */
package com.zoho.desk.provider.utils

import android.os.Parcel
import android.os.Parcelable

class ZDTicketReplyEditorAbilities() :
    Parcelable {
    /**
     * Reads the bytes in exactly the order writeToParcel writes them, so adding or reordering a
     * flag means changing both places together, or values land in the wrong fields.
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

    var enablePrivateReplyAction = false
    var enablePrivateReplyClickAction = false
    var enableAddressBar = false
    var enableSnippetAction = false
    var enableTemplateAction = false
    var enableAttachmentAction = false
    var enableRichText = false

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

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketReplyEditorAbilities> {
        override fun createFromParcel(parcel: Parcel): ZDTicketReplyEditorAbilities {
            return ZDTicketReplyEditorAbilities(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketReplyEditorAbilities?> {
            return arrayOfNulls(size)
        }
    }

}
