/*
 * Caches everything the dashboard gathered for each search card, keyed by card ID string: the
 * SearchCard itself, its PortalResults, a Boolean search status, and callout, embed and insight
 * data. Access goes through the lazily built shared instance. Producers call the add methods, and
 * screens read the data back by the same ID. getResultList ties two maps together, turning stored
 * results into ResultViewModel items with the card's serviceName, so addCard must have run for any
 * ID that has results. Getters return null, false or an empty list for unknown IDs.
 */
package com.zoho.searchsdk.activities.dashboard

import com.zoho.search.android.client.model.search.results.AbstractSearchResult
import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.search.android.client.model.search.results.PortalResults
import com.zoho.search.android.client.model.search.results.SearchResults
import com.zoho.searchsdk.activities.cards.EmbedCard
import com.zoho.searchsdk.activities.cards.InsightCard
import com.zoho.searchsdk.model.SearchCard
import com.zoho.searchsdk.util.DataModelToViewModelUtil
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import java.util.Collections

class CardsResultHolder private constructor() {
    private val cardsVsSearchResults: MutableMap<String, PortalResults> = HashMap()
    private val cardVsSearchStatus: MutableMap<String, Boolean> = HashMap()
    /**
     * Public and reassignable, unlike the other maps, so callers may swap in a whole card map;
     * addCard and getSearchCard use whichever map is current.
     */
    var cardIdVsCardObjectMap: MutableMap<String , SearchCard> = HashMap()
    private val cardVsPreviewData: MutableMap<String, CalloutViewModel> = HashMap()
    private val cardVsEmbedData: MutableMap<String, EmbedCard> = HashMap()
    private val cardVsInsightData: MutableMap<String, InsightCard> = HashMap()

    fun addCard(cardID: String, jsonArray: SearchCard) {
        cardIdVsCardObjectMap[cardID] = jsonArray
    }

    fun addEmbedData(cardID: String, embedCard: EmbedCard) {
        cardVsEmbedData[cardID] = embedCard
    }

    fun addPreviewData(cardID: String, calloutViewModel: CalloutViewModel) {
        cardVsPreviewData[cardID] = calloutViewModel
    }

    fun addSearchResult(cardID: String, searchResults: PortalResults) {
        cardsVsSearchResults[cardID] = searchResults
    }

    fun addSearchStatus(cardID: String, searchStatus: Boolean) {
        cardVsSearchStatus[cardID] = searchStatus
    }

    /**
     * Empties the results, statuses, cards, preview and embed data for every ID at once; per-ID
     * removal exists only for results and statuses.
     */
    fun clear() {
        cardsVsSearchResults.clear()
        cardVsSearchStatus.clear()
        cardIdVsCardObjectMap.clear()
        cardVsPreviewData.clear()
        cardVsEmbedData.clear()
    }

    fun getEmbedData(cardID: String): EmbedCard? {
        return if (cardVsEmbedData.containsKey(cardID)) {
            cardVsEmbedData[cardID]
        } else null
    }

    fun getMetaData(cardID: String): MetaDataObject? {
        if (cardsVsSearchResults.containsKey(cardID)) {
            val portalResults = cardsVsSearchResults[cardID]
            if (portalResults != null) {
                return portalResults.metaDataObject
            }
        }
        return null
    }

    fun getModuleResultList(cardID: String): List<SearchResults>? {
        // Starts as an empty list, so an unknown ID yields an empty list rather than null; a known
        // ID yields the stored searchResultsList, which may itself be null.
        var searchResultsList: List<SearchResults>? = ArrayList()
        if (cardsVsSearchResults.containsKey(cardID)) {
            val portalResults = cardsVsSearchResults[cardID]
            searchResultsList = portalResults?.searchResultsList as List<SearchResults>?
        }
        return searchResultsList
    }

    fun getPreviewData(cardID: String): CalloutViewModel? {
        return if (cardVsPreviewData.containsKey(cardID)) {
            cardVsPreviewData[cardID]
        } else null
    }

    fun getResultList(cardID: String): List<ResultViewModel> {
        return if (cardsVsSearchResults.containsKey(cardID)) {
            val portalResults = cardsVsSearchResults[cardID]
            val searchResults = portalResults?.searchResults
            val searchCard = cardIdVsCardObjectMap[cardID]
            // Throws if no SearchCard was added for this ID, since serviceName is read from it; a
            // null result from the converter also throws here through the !! check.
            DataModelToViewModelUtil.getViewModelList(searchResults as List<AbstractSearchResult>?, searchCard!!.serviceName)!!
        } else {
            Collections.emptyList()
        }
    }

    fun getSearchCard(cardID: String): SearchCard? {
        return if (cardIdVsCardObjectMap.containsKey(cardID)) {
            cardIdVsCardObjectMap[cardID]
        } else null
    }

    fun getSearchResult(cardID: String): PortalResults? {
        return if (cardsVsSearchResults.containsKey(cardID)) {
            cardsVsSearchResults[cardID]
        } else null
    }

    fun getSearchStatus(cardID: String): Boolean {
        return if (cardVsSearchStatus.containsKey(cardID)) {
            cardVsSearchStatus[cardID]!!
        } else false
    }

    fun removeSearchResult(cardID: String) {
        cardsVsSearchResults.remove(cardID)
    }

    fun removeSearchStatus(cardID: String) {
        cardVsSearchStatus.remove(cardID)
    }

    companion object {
        private val LOG_TAG = CardsResultHolder::class.java.simpleName

        // Lazily created shared instance
        @JvmStatic
        var instance: CardsResultHolder? = null
            get() {
                // The first read creates the holder, and every later read returns that same
                // object; the private setter stops callers from replacing it.
                if (field == null) {
                    field = CardsResultHolder()
                }
                return field
            }
            private set
    }
}
