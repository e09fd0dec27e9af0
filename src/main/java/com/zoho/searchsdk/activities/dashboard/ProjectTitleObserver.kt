/*
 * Redraws the dashboard item at the stored position when the project result's title first emits,
 * then stops observing liveTitle; the string is unused.
 */
package com.zoho.searchsdk.activities.dashboard

import androidx.lifecycle.Observer
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel

class ProjectTitleObserver(
    private val fragment:DashboardFragment,
    private val position:Int,
    private val projectsResultViewModel:ProjectsResultViewModel) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.dashBoardAdapter.notifyItemChanged(position)
        projectsResultViewModel.liveTitle.removeObserver(this)
    }
}
