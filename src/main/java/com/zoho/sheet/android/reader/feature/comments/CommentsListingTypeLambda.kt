package com.zoho.sheet.android.reader.feature.comments

import com.zoho.sheet.android.data.workbook.range.type.comments.DiscussionDetails

import kotlin.jvm.functions.Function1

/** Content type lookup: touches the item at the position and reports no content type. */
class CommentsListingTypeLambda(
    private val items: List<DiscussionDetails>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // This read still throws for an out-of-range index. Returning null puts every row in one
        // content type.
        items[index]
        return null
    }
}
