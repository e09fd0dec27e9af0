/*
 * Pairs a search query with the list of results it produced.
 */
package com.zoho.desksdkui.util

data class ZDSearchResult<T>(
    var searchQuery: String,
    var list: ArrayList<T>
)
