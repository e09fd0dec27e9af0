/*
 * Subclass of the provider's comment editor abilities that adds no fields and only supplies its
 * own Parcelable creator, so unparceling yields this subclass rather than the parent type. Both
 * constructors delegate entirely to the parent, including reading from a Parcel.
 */
package com.zoho.desk.internalprovider.util

import android.os.Parcel
import android.os.Parcelable

class ZDTicketCommentEditorAbilities : com.zoho.desk.provider.utils.ZDTicketCommentEditorAbilities {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    class CommentEditorAbilitiesParcelCreator : Parcelable.Creator<ZDTicketCommentEditorAbilities> {
        override fun createFromParcel(parcel: Parcel): ZDTicketCommentEditorAbilities {
            return ZDTicketCommentEditorAbilities(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketCommentEditorAbilities?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZDTicketCommentEditorAbilities> = CommentEditorAbilitiesParcelCreator()
    }
}
