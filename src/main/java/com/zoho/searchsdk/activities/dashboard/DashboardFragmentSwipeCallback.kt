/*
 * Clears the cached results of the cards in fragment.currentDashboard, then loads the fresh cards
 * into the fragment's list and adapter. onDashboardFetched replaces currentDashboard, so a later
 * refresh clears the cards of the most recently fetched dashboard.
 */
package com.zoho.searchsdk.activities.dashboard

import android.view.View
import com.zoho.searchsdk.activities.cards.CardsOfDashboardCallBack
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.SearchCard
import org.json.JSONArray

/**
 * Refresh callback for the dashboard already on screen. Only the dashboard, card-list and failure events
 * act here; the other events are ignored.
 */
class DashboardFragmentSwipeCallback (private val fragment: DashboardFragment): CardsOfDashboardCallBack {
    override fun onCardsFetchedInDefaultDashboard(
        cardList: List<SearchCard>?,
        dashboardItemJSONArray: JSONArray
    ) {

    }

    override fun onCardsFetchedInDashboard(cardList: List<SearchCard>?) {
        // This runs before the new list is applied, so stale results for the old card IDs are not
        // reused by the adapter.
        for (card in fragment.currentDashboard.cardsLists) {
            CardsResultHolder.instance?.removeSearchResult(card.cardID)
            CardsResultHolder.instance?.removeSearchStatus(card.cardID)
        }

        // A null list means the fetch gave nothing usable and shows the error view. An empty list
        // shows the empty view instead.
        cardList?.let { it ->
            fragment.cardsLists.clear()
            fragment.cardsLists.addAll(it)
            fragment.dashBoardAdapter.notifyDataSetChanged()

            if (fragment.cardsLists.size > 0) {
                fragment.errorLayout.visibility = View.GONE
                fragment.recyclerView.visibility = View.VISIBLE
                fragment.swipeRefreshLayout.visibility = View.VISIBLE
            } else {
                fragment.showEmptyView()
            }
        } ?: run {
            fragment.showErrorView()
        }

        fragment.swipeRefreshLayout.isRefreshing = false
    }

    override fun onFailure() {
        fragment.showErrorView()
        // Failure also stops the pull-to-refresh spinner, so the user can swipe again.
        fragment.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDashboardFetched(dashboard: DashBoard) {
        fragment.currentDashboard = dashboard
        fragment.titleLayout.visibility = View.VISIBLE
        fragment.title.text = dashboard.dashBoardName
        // The font is applied again after setting the text, using the fragment's context.
        fragment.title.applyBoldCustomFont(fragment.context)
    }

    override fun onCardsFetched(cardType: Int, cardList: List<SearchCard>?) {

    }
}
