/*
 * Process-wide cache for dashboard search state, reached through getInstance. It maps dashboard
 * IDs to their fetched card lists and to a search-done flag. It also carries the selected
 * dashboard, the query and the sort value, which callers read and write directly.
 */
package com.zoho.searchsdk.activities.dashboard

import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.SearchCard

class DashboardsHolder {
    var isDashboardsMetaFetched = false
    var selectedDashboard: DashBoard? = null
    var query = ""
    var sortApplied = 0

    private val dashboardVsSearchStatus: MutableMap<String, Boolean> = HashMap()

    private val dashboardVsCardsList: MutableMap<String, List<SearchCard>> = HashMap()
    private val longVsInt: MutableMap<Long, Int> = HashMap()

    fun addDashboardSearchStatus(dashboardID: String, status: Boolean) {
        this.dashboardVsSearchStatus[dashboardID] = status
    }

    fun addDashboardVsCardsList(dashboardID: String, cardsList: List<SearchCard>) {
        this.dashboardVsCardsList[dashboardID] = cardsList
    }

    fun clearDashboardVsCardsList() {
        this.dashboardVsCardsList.clear()
    }

    fun clearDashboardVsSearchStatus() {
        this.dashboardVsSearchStatus.clear()
    }

    fun clearQuery() {
        this.query = ""
    }

    /**
     * An ID that was never added reads as false, the same as an explicit false.
     */
    fun getDashboardSearchStatus(dashboardID: String) : Boolean {
        return if(this.dashboardVsSearchStatus.containsKey(dashboardID)) this.dashboardVsSearchStatus[dashboardID]!! else false
    }

    /**
     * A missing ID returns a new empty ArrayList that is not stored, so changes to it are not kept
     * in the map.
     */
    fun getDashboardVsCardsList(dashboardID: String): List<SearchCard> {
        return if(this.dashboardVsCardsList.containsKey(dashboardID)) this.dashboardVsCardsList[dashboardID]!! else ArrayList()
    }

    /**
     * Only the card list is dropped; the search status for that ID stays until
     * clearDashboardVsSearchStatus.
     */
    fun removeCardsInDashboard(dashboardID: String) {
        this.dashboardVsCardsList.remove(dashboardID)
    }

    companion object {
        private var sharedInstance: DashboardsHolder? = null

        /**
         * Creates the holder on the first call and returns that same instance afterwards. The
         * result is never null in practice despite the nullable type.
         */
        fun getInstance(): DashboardsHolder? {
            if (sharedInstance == null) {
                sharedInstance = DashboardsHolder()
            }
            return sharedInstance
        }
    }

}
