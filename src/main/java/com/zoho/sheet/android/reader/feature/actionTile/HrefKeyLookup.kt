package com.zoho.sheet.android.reader.feature.actionTile

/**
 * Maps a list index to the key of the item at that index.
 */
internal class HrefKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * The index must be in 0 until items.size, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
