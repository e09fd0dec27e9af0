/*
 * Maps a comment view's reply mode, comment text, adapter layout type and edit flag to one integer
 * view type, checking the cases in a fixed order so the first match wins.
 */
package com.zoho.sheet.android.reader.feature.comments.usecase

import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class CommentViewTypeValidationUseCase @Inject constructor() {

    /**
     * Callers subclass this to supply the four values that getCommentViewType reads.
     */
    abstract class CommentViewTypeUseCaseInput {
        abstract var isReplyMode: Boolean
        abstract var commentContent: String?
        abstract var adapterLayoutType: Int
        abstract var editComment: Boolean
    }

    // Layout type 3 is the comment layout; results: 1 reply view, 4 new comment, 5 edit, 0 none
    fun getCommentViewType(input: CommentViewTypeUseCaseInput): Int {
        var commentType = 0
        when {
            input.isReplyMode
                    && input.adapterLayoutType == 3
                    && input.commentContent != null
                    && !input.editComment ->
                commentType = 1
            // Only reached when the first case fails, so with null content this yields 4 even if
            // editComment is set.
            input.isReplyMode
                    && input.commentContent == null
                    && input.adapterLayoutType == 3 ->
                commentType = 4
            // Edit is chosen only after both reply cases miss. For example, reply mode with layout
            // 3, content present and edit set falls through to 5.
            input.editComment -> commentType = 5
            else -> commentType = 0
        }
        return commentType
    }
}
