/*
 * Handles the default-dashboard fetch. The card list replaces the fragment's cardsLists and is
 * shown in a staggered grid, and the raw item array is kept on the fragment as dashboardItems. A
 * null list shows the error view and an empty list shows the empty view. Only this callback and
 * onFailure act.
 */
package com.zoho.searchsdk.activities.dashboard

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zoho.searchsdk.R
import com.zoho.searchsdk.activities.cards.CardsOfDashboardCallBack
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.SearchCard
import org.json.JSONArray

class DefaultDashboardCardsCallback (private val fragment:DashboardFragment):CardsOfDashboardCallBack {
    override fun onCardsFetchedInDashboard(list: List<SearchCard>?) {
        //Interface Inherit
    }

    override fun onCardsFetchedInDefaultDashboard(list: List<SearchCard>?, dashboardItemJSONArray: JSONArray) {
        if (list != null) {
            fragment.cardsLists.clear()
            fragment.cardsLists.addAll(list)
            fragment.recyclerView.adapter = fragment.dashBoardAdapter
            fragment.recyclerView.layoutManager =
                fragment.context?.resources?.let { StaggeredGridLayoutManager(it.getInteger(R.integer.searchsdk_column_count_dashboard), StaggeredGridLayoutManager.VERTICAL) }
            // Stored only when the list is non-null, so the fragment keeps the item array that
            // matches the cards now displayed.
            fragment.dashboardItems = dashboardItemJSONArray
            if (fragment.cardsLists.size > 0) {
                fragment.errorLayout.visibility = View.GONE
                fragment.recyclerView.visibility = View.VISIBLE
                fragment.swipeRefreshLayout.visibility = View.VISIBLE
            } else {
                fragment.showEmptyView()
            }
        } else {
            fragment.showErrorView()
        }
        fragment.progressBarLayout.visibility = View.GONE
        fragment.swipeRefreshLayout.isRefreshing = false
        // Unlike the saved-dashboard callback, this reveals the save button after every result,
        // including empty and null lists.
        fragment.saveButton.visibility = View.VISIBLE
    }

    override fun onDashboardFetched(dashboard: DashBoard) {
        //Interface Inherit
    }

    override fun onCardsFetched(cardType: Int, list: List<SearchCard>?) {
        //Interface Inherit
    }

    override fun onFailure() {
        fragment.showErrorView()
    }
}
