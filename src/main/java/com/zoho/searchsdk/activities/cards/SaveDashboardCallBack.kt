/*
 * Reports the outcome of saving a dashboard: the saved DashBoard on success, or a failure.
 */
package com.zoho.searchsdk.activities.cards

import com.zoho.searchsdk.model.DashBoard

interface SaveDashboardCallBack {
    fun onFailure()
    fun onSuccess(dashboard: DashBoard)
}
