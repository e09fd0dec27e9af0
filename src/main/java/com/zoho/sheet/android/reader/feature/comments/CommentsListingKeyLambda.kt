package com.zoho.sheet.android.reader.feature.comments

import kotlin.jvm.functions.Function1

/** Maps a list position to the key produced for the item at that position. */
class CommentsListingKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; the key gets both position and
     * element.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
