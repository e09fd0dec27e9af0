/*
 * Builds the count prefix and the string resource id for a comment's like or reply counter. For
 * example, 3 gives "3 " with the plural label, and 1 gives "1 " with the singular label.
 */
package com.zoho.sheet.android.reader.feature.comments.usecase

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.viewer.R
import javax.inject.Inject

@ViewModelScope
class CommentViewCountTextUpdateUseCase @Inject constructor() {

    fun getCountViewText(counts: Int?, isLikeCount: Boolean):Pair<String, Int> {
        var countsText = ""
        var countText = 0
        if (counts != null && counts > 0) {
            if (counts == 1) {
                countsText = "$counts "
                countText = if (isLikeCount) R.string.like_label else R.string.reply_label
            } else {
                countsText = "$counts "
                countText = if (isLikeCount) R.string.likes_label else R.string.replies_label
            }
        } else {
            // Null, zero or negative counts show no number and fall back to the singular label.
            countText = if (isLikeCount) R.string.like_label else R.string.reply_label
        }
        return Pair(countsText, countText)
    }
}
