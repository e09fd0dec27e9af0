/*
 * Holds the selected dashboard and the selected default dashboard as LiveData, so observers
 * receive whichever item is chosen. It also holds a type flag that starts as DASHBOARD.
 */
package com.zoho.searchsdk.activities.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.DefaultDashboard

class DashboardViewModel: ViewModel() {
    enum class Type { DASHBOARD, DEFAULT_DASHBOARD }

    private val dashBoardMutableLiveData = MutableLiveData<DashBoard>()
    private val defaultDashboardMutableLiveData = MutableLiveData<DefaultDashboard>()

    val dashboard: MutableLiveData<DashBoard>
        get() = dashBoardMutableLiveData

    val defaultDashboard: MutableLiveData<DefaultDashboard>
        get() = defaultDashboardMutableLiveData

    var type = Type.DASHBOARD

    /**
     * setValue must be called on the main thread and notifies active observers synchronously.
     */
    fun selectDashboard(item: DashBoard) {
        dashBoardMutableLiveData.setValue(item)
    }

    fun selectDefaultDashboard(item: DefaultDashboard) {
        defaultDashboardMutableLiveData.setValue(item)
    }
}
