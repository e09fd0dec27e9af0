/*
 * Reports fetched dashboards, possibly a null list, or a failed fetch.
 */
package com.zoho.searchsdk.activities.dashboard

import com.zoho.searchsdk.model.DashBoard

interface DashboardsListCallback {
    fun onDashBoardsFetched(dashBoardsList : List<DashBoard>?);
    fun onFetchFailed();
}
