/*
 * Keeps per-card-type dashboard state in one shared object: a list of SearchCard entries and a
 * Boolean search status, each keyed by an Int card type. Callers reach it through instance, fill
 * it with the add methods, read it with the getters and reset it with the clear or remove methods.
 * The two maps are independent, so clearing the lists leaves the statuses in place.
 */
package com.zoho.searchsdk.activities.dashboard

import com.zoho.searchsdk.model.SearchCard

class CardsHolder {
    private val cardTypeVsSearchStatus: MutableMap<Int, Boolean> = HashMap()
    private val cardTypeVsCardLists: MutableMap<Int, List<SearchCard>?> = HashMap()
    private val query = ""
    private val filteredList: MutableList<String> = ArrayList()
    fun addCardList(cardType: Int, jsonObjectList: List<SearchCard>?) {
        // A null list may be stored, and getCardList then returns null just as it does for a type
        // that was never added.
        cardTypeVsCardLists[cardType] = jsonObjectList
    }

    fun addCardTypeSearchStatus(cardType: Int, searchStatus: Boolean) {
        cardTypeVsSearchStatus[cardType] = searchStatus
    }

    fun clearCardLists() {
        cardTypeVsCardLists.clear()
    }

    fun clearSearchStatus() {
        cardTypeVsSearchStatus.clear()
    }

    fun getCardList(cardType: Int): List<SearchCard>? {
        return if (cardTypeVsCardLists.containsKey(cardType)) {
            cardTypeVsCardLists[cardType]
        } else null
    }

    fun getCardTypeSearchStatus(cardType: Int): Boolean {
        return if (cardTypeVsSearchStatus.containsKey(cardType)) {
            cardTypeVsSearchStatus[cardType]!!
        } else false
    }

    fun removeCardList(cardType: Int) {
        cardTypeVsCardLists.remove(cardType)
    }

    fun removeSearchStatus(cardType: Int) {
        cardTypeVsSearchStatus.remove(cardType)
    }

    companion object {
        // Lazily created shared instance
        var instance: CardsHolder? = null
            get() {
                if (field == null) {
                    field = CardsHolder()
                }
                return field
            }
            private set
    }
}
