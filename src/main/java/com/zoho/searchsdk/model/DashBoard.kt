/*
 * Holds one dashboard's metadata and a list of search cards that grows only through addCard.
 */
package com.zoho.searchsdk.model

import com.zoho.searchsdk.util.DateUtils

class DashBoard {
    var isPinned: Boolean = false
    var dashBoardID: String? = null
    var dashBoardName: String? = null
    var description: String? = null
    var createdTimems: String? = null
    /**
     * Stored as a numeric string and read back formatted; a non-numeric value throws when read.
     */
    var modifiedTimems: String? = null
        get() = if (field == null) null else DateUtils.getFormattedDate(field!!.toLong())
    val cardsLists: MutableList<SearchCard> = ArrayList()

    fun addCard(searchCards: SearchCard) {
        cardsLists.add(searchCards)
    }
}
