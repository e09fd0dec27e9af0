package com.zoho.sheet.android.reader.feature.comments

import com.zoho.sheet.android.data.workbook.range.type.comments.CommentLikes

import kotlin.jvm.functions.Function1

/** Content type lookup: touches the entry at the position and reports no content type. */
class LikedByTypeLambda(
    private val items: List<CommentLikes?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // This read still throws for an out-of-range index. Null puts every entry in one content
        // type.
        items[index]
        return null
    }
}
