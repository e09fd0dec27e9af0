/*
 * Turns an (index, item) key function into an index-only one by looking each item up in items.
 */
package com.zoho.sheet.android.reader.feature.comments

class CommentsDropDownViewItemsIndexedKey(
    private val key: (index: Int, item: String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
