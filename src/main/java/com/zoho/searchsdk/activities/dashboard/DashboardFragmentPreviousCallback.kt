/*
 * Refreshes the dashboard screen after switching away from a previous dashboard. It first drops
 * the cached search results and statuses in CardsResultHolder for every card of previousDashboard.
 * It then puts the new cards into the fragment's list and adapter and shows the list, the empty
 * view or the error view. Only the card-list and failure events act here.
 */
package com.zoho.searchsdk.activities.dashboard

import android.view.View
import com.zoho.searchsdk.activities.cards.CardsOfDashboardCallBack
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.SearchCard
import org.json.JSONArray

class DashboardFragmentPreviousCallback (private val previousDashboard: DashBoard?, private val fragment: DashboardFragment): CardsOfDashboardCallBack {
    override fun onCardsFetchedInDefaultDashboard(
        cardList: List<SearchCard>?,
        dashboardItemJSONArray: JSONArray
    ) {

    }

    override fun onCardsFetchedInDashboard(cardList: List<SearchCard>?) {
        // previousDashboard must be non-null here, because `!!` throws before any view is touched.
        for (card in previousDashboard?.cardsLists!!) {
            CardsResultHolder.instance?.removeSearchResult(card.cardID)
            CardsResultHolder.instance?.removeSearchStatus(card.cardID)
        }

        // A null list shows the error view, and an empty list shows the empty view.
        cardList?.let { it ->
            fragment.cardsLists.clear()
            fragment.cardsLists.addAll(it)
            fragment.dashBoardAdapter.notifyDataSetChanged()

            if (fragment.cardsLists.isNotEmpty()) {
                fragment.errorLayout.visibility = View.GONE
                fragment.recyclerView.visibility = View.VISIBLE
                fragment.swipeRefreshLayout.visibility = View.VISIBLE
            } else {
                fragment.showEmptyView()
            }
        } ?: run {
            fragment.showErrorView()
        }

        // The spinner is stopped on both the null and the non-null path.
        fragment.swipeRefreshLayout.isRefreshing = false
    }

    override fun onFailure() {
        fragment.showErrorView()
    }

    override fun onCardsFetched(cardType: Int, cardList: List<SearchCard>?) {
    }

    override fun onDashboardFetched(dashboard: DashBoard) {

    }
}
