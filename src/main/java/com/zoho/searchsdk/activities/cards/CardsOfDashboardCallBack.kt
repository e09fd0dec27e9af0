package com.zoho.searchsdk.activities.cards

import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.SearchCard
import org.json.JSONArray

/**
 * The card lists may be null, so implementations must check before iterating.
 */
interface CardsOfDashboardCallBack {
    fun onCardsFetched(cardType: Int, cardList: List<SearchCard>?)
    fun onCardsFetchedInDefaultDashboard(cardList: List<SearchCard>?, dashboardItemJSONArray: JSONArray)
    fun onCardsFetchedInDashboard(cardList: List<SearchCard>?)
    fun onDashboardFetched(dashboard: DashBoard)
    fun onFailure()
}
