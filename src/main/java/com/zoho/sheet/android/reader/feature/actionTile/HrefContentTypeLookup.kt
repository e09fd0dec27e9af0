package com.zoho.sheet.android.reader.feature.actionTile

/**
 * Maps a list index to the content type of the item at that index.
 */
internal class HrefContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * The index must be in 0 until items.size, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
