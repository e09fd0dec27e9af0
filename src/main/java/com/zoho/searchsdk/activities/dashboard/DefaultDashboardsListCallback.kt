package com.zoho.searchsdk.activities.dashboard

import com.zoho.searchsdk.model.DefaultDashboard

/**
 * callback interface for retrieving default dashboards list
 */
interface DefaultDashboardsListCallback {
    fun onFetchFailed()
    /**
     * The list may be null, so receivers must handle null as well as empty.
     */
    fun onDefaultDashboardsFetched(defaultDashboardsList: List<DefaultDashboard>?)
}
