/*
 * Keeps the state that the card pages share: the search query, the selected service names, the
 * sort value and one LiveData list for each card kind. loadListForServices turns a raw card list
 * into what a page shows. It first narrows the list by the current query through search, then by
 * the selected services, and then publishes the result to the LiveData for the given card type,
 * which the pages observe. The init block gives every LiveData a starting value, so reads of value
 * return an empty list, an empty string or 0 instead of null.
 */
package com.zoho.searchsdk.activities.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.model.SearchCard
import com.zoho.searchsdk.util.SearchUtil

class CardsDataViewModel : ViewModel() {

    val queryMutableLiveData = MutableLiveData<String>()
    val filteredServiceListMutableLiveData = MutableLiveData<List<String>>()
    val sortTypeMutableLiveData = MutableLiveData<Int>()
    val savedCardsLiveData = MutableLiveData<List<SearchCard>>()
    val previewCardsLiveData = MutableLiveData<List<SearchCard>>()
    val systemCardsLiveData = MutableLiveData<List<SearchCard>>()
    val insightCardsLiveData = MutableLiveData<List<SearchCard>>()

    /**
     * Always returns a new list. An empty query copies every card unchanged; any other query keeps
     * whatever SearchUtil.searchCards returns.
     */
    fun search(cardsList: List<SearchCard>, query: String): MutableList<SearchCard> {
        var resultList = mutableListOf<SearchCard>()
        if (query.isNotEmpty()) {
            resultList.addAll(SearchUtil.searchCards(cardsList, query))
        } else {
            resultList.addAll(cardsList)
        }
        return resultList
    }

    fun loadListForServices(serviceList: List<String>, cardsList: List<SearchCard>, cardType: Int) {
        var searchCardList: MutableList<SearchCard>
        // The non-null assertion depends on the query LiveData holding a value, which init
        // guarantees by setting it to an empty string.
        searchCardList = queryMutableLiveData.value?.let { search(cardsList, it) }!!

        var filteredList:MutableList<SearchCard> = mutableListOf()
        // With no services selected, every query match is kept. Otherwise a card needs a non-empty
        // serviceName and is added each time a selected name matches it. For services ["Mail"], a
        // card of service "Mail" is kept, and cards of service "Desk" or with a blank service are
        // dropped.
        if (!serviceList.isEmpty()) {
            for (itemsVal in searchCardList) {
                for (s in serviceList) {
                    if(itemsVal.serviceName.isNotEmpty()){
                        if(s == itemsVal.serviceName){
                            filteredList.add(itemsVal)
                        } else if(itemsVal.subCardType == 1 &&
                            s == ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_cards_bookmarked_urls)) {
                            // Bookmarked URL cards match the "bookmarked urls" service filter
                            filteredList.add(itemsVal)
                        }
                    }
                }
            }
        } else {
            filteredList.addAll(searchCardList)
        }
        // Only types 0, 1 and 3 are published. Type 5, and any other type, leaves every list
        // untouched.
        when (cardType) {
            0 -> setSavedCardsList(filteredList)
            1 -> setSystemCardsList(filteredList)
            3 -> setPreviewCardsList(filteredList)
            else -> {}
        }
    }

    /**
     * Runs after the property initializers above it, so each LiveData already exists when its
     * first value is set here.
     */
    init {
        savedCardsLiveData.setValue(ArrayList<SearchCard>())
        previewCardsLiveData.setValue(ArrayList<SearchCard>())
        systemCardsLiveData.setValue(ArrayList<SearchCard>())
        insightCardsLiveData.setValue(ArrayList<SearchCard>())
        filteredServiceListMutableLiveData.setValue(ArrayList<String>())
        queryMutableLiveData.setValue("")
        sortTypeMutableLiveData.setValue(0)
    }

    /**
     * Returns the same LiveData object as filteredServiceListMutableLiveData, so observers of
     * either one see the same updates.
     */
    val serviceList: MutableLiveData<List<String>>
        get() {
            return filteredServiceListMutableLiveData
        }

    /**
     * setValue must run on the main thread, as must setQuery and setSortType below. Each call
     * notifies active observers.
     */
    fun setServiceList(list: List<String>) {
        this.filteredServiceListMutableLiveData.setValue(list)
    }
    val insightCardsList:MutableLiveData<List<SearchCard>>
    get() {
        return insightCardsLiveData
    }
    private fun setInsightCardsList(cardsList: List<SearchCard>) {
        insightCardsLiveData.setValue(cardsList)
    }
    val previewCardsList:MutableLiveData<List<SearchCard>>
        get() {
            return previewCardsLiveData
        }

    val query: MutableLiveData<String>
        get() {
            return queryMutableLiveData
        }

    fun setQuery(query: String) {
        this.queryMutableLiveData.setValue(query)
    }

    val savedCardsList:MutableLiveData<List<SearchCard>>
        get() {
            return savedCardsLiveData
        }
    private fun setSavedCardsList(cardsList: List<SearchCard>) {
        savedCardsLiveData.setValue(cardsList)
    }

    val sortType: MutableLiveData<Int>
        get() {
            return sortTypeMutableLiveData
        }

    fun setSortType(sortType: Int) {
        this.sortTypeMutableLiveData.setValue(sortType)
    }

    private fun setPreviewCardsList(cardsList: List<SearchCard>) {
        previewCardsLiveData.setValue(cardsList)
    }

    val systemCardsList:MutableLiveData<List<SearchCard>>
    get() {
        return systemCardsLiveData
    }

    private fun setSystemCardsList(cardsList: List<SearchCard>) {
        systemCardsLiveData.setValue(cardsList)
    }
}
