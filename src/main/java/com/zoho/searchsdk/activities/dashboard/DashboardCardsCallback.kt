/*
 * Handles the result of fetching a saved dashboard's cards. The fetched cards replace the
 * fragment's shared cardsLists and are copied into the view model's dashboard. The list is then
 * shown in a staggered grid, or the empty or error view is shown instead. Only
 * onCardsFetchedInDashboard and onFailure act; the other callbacks do nothing.
 */
package com.zoho.searchsdk.activities.dashboard

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zoho.searchsdk.R
import com.zoho.searchsdk.activities.cards.CardsOfDashboardCallBack
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.SearchCard
import org.json.JSONArray

class DashboardCardsCallback (private val fragment: DashboardFragment): CardsOfDashboardCallBack {

    override fun onCardsFetchedInDefaultDashboard(list: List<SearchCard>?, dashboardItemJSONArray: JSONArray) {
        //Interface Inherit
    }

    override fun onCardsFetchedInDashboard(list: List<SearchCard>?) {
        if (list != null) {
            fragment.cardsLists.clear()
            fragment.cardsLists.addAll(list)
            // Iterates the fragment's list after the clear and addAll, so exactly the fetched
            // cards are added; if the view model or its dashboard value is null, the cards still
            // show but are not added.
            for (card in fragment.cardsLists) {
                fragment.dashboardViewModel?.dashboard?.value?.addCard(card)
            }
            fragment.recyclerView.adapter = fragment.dashBoardAdapter
            // The column count comes from a resource; without a context the layout manager becomes
            // null.
            fragment.recyclerView.layoutManager =
                fragment.context?.resources?.let { StaggeredGridLayoutManager(it.getInteger(R.integer.searchsdk_column_count_dashboard), StaggeredGridLayoutManager.VERTICAL) }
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
        // Runs for both null and non-null lists, hiding the loading spinner and ending any
        // pull-to-refresh.
        fragment.progressBarLayout.visibility = View.GONE
        fragment.swipeRefreshLayout.isRefreshing = false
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
