/*
 * Holds the settings for a comment editor: editor abilities, whether an existing comment is being
 * updated, the comment itself and whether clipboard use is disabled. It implements Parcelable,
 * which lets it travel in a Bundle, with writeToParcel and the Parcel constructor handling the
 * same four fields in the same order. CommentConfigBuilder exposes only withComment, so a config
 * it builds always has null abilities and both flags false.
 */
package com.zoho.desk.commenteditor.utils

import android.os.Parcel
import android.os.Parcelable
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.utils.ZDTicketCommentEditorAbilities

class ZDCommentConfig: Parcelable {
    internal var commentEditorAbilities: ZDTicketCommentEditorAbilities? = null
    internal var isUpdateComment: Boolean = false
    internal var comment: ZDTicketConversationComment? = null
    internal var clipboardDisabled: Boolean = false

    class CommentConfigBuilder {

        private var commentEditorAbilities: ZDTicketCommentEditorAbilities? = null
        private var updateComment = false
        private var comment: ZDTicketConversationComment? = null
        private var clipboardDisabled = false

        fun build(): ZDCommentConfig {
            return ZDCommentConfig(commentEditorAbilities, updateComment, comment, clipboardDisabled)
        }

        fun withComment(comment: ZDTicketConversationComment?): CommentConfigBuilder {
            this.comment = comment
            return this
        }
    }

    constructor()
    constructor(
        commentEditorAbilities: ZDTicketCommentEditorAbilities?,
        isUpdateComment: Boolean,
        comment: ZDTicketConversationComment?,
        clipboardDisabled: Boolean
    ) : this() {
        this.commentEditorAbilities = commentEditorAbilities
        this.isUpdateComment = isUpdateComment
        this.comment = comment
        this.clipboardDisabled = clipboardDisabled
    }

    /**
     * Reads must follow writeToParcel's order: abilities, update flag, comment, clipboard flag;
     * reordering either side misreads every later field.
     */
    constructor(parcel: Parcel) : this() {
        commentEditorAbilities = parcel.readParcelable(ZDTicketCommentEditorAbilities::class.java.classLoader)
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        isUpdateComment = parcel.readByte() != 0.toByte()
        comment = parcel.readParcelable(ZDTicketConversationComment::class.java.classLoader)
        clipboardDisabled = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(commentEditorAbilities, flags)
        parcel.writeByte(if (isUpdateComment) 1 else 0)
        parcel.writeParcelable(comment, flags)
        parcel.writeByte(if (clipboardDisabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable lookup needs a static field named CREATOR, which a companion object with that
     * name provides.
     */
    companion object CREATOR : Parcelable.Creator<ZDCommentConfig> {
        override fun createFromParcel(parcel: Parcel): ZDCommentConfig {
            return ZDCommentConfig(parcel)
        }

        override fun newArray(size: Int): Array<ZDCommentConfig?> {
            return arrayOfNulls(size)
        }
    }
}
