/*
 * The first name emitted by the callout view model redraws the dashboard item at the stored
 * position. The observer then detaches, so later names are ignored.
 */
package com.zoho.searchsdk.activities.dashboard

import androidx.lifecycle.Observer
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel

class WorkDriveCalloutNameObserver(
    private val fragment:DashboardFragment,
    private val position:Int,
    private val workDriveCalloutViewModel: WorkDriveCalloutViewModel
) : Observer<String> {
    override fun onChanged(t: String) {
        fragment.dashBoardAdapter.notifyItemChanged(position)
        workDriveCalloutViewModel.nameLiveData.removeObserver(this)
    }
}
