/*
 * The first value from the result view model's getfName LiveData redraws the dashboard item at the
 * stored position. The observer then removes itself, so later values are ignored.
 */
package com.zoho.searchsdk.activities.dashboard

import androidx.lifecycle.Observer
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel

class WorkDriveFNameObserver(
    private val fragment: DashboardFragment,
    private val position: Int,
    private val workDriveResultViewModel: WorkDriveResultViewModel
) : Observer<String> {
    override fun onChanged(t: String) {
        fragment.dashBoardAdapter.notifyItemChanged(position)
        workDriveResultViewModel.getfName().removeObserver(this)
    }
}
