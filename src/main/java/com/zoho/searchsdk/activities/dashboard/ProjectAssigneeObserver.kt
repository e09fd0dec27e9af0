/*
 * When a project result's assignee list emits, this redraws the dashboard item at the stored
 * position. It then unregisters from liveAssigneeListener, so later assignee updates do not
 * trigger it; the ProjectUsers value is not read.
 */
package com.zoho.searchsdk.activities.dashboard

import androidx.lifecycle.Observer
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel

class ProjectAssigneeObserver(
    private val fragment:DashboardFragment,
    private val position:Int,
    private val projectsResultViewModel:ProjectsResultViewModel) : Observer<ProjectUsers> {
    override fun onChanged(value: ProjectUsers) {
        fragment.dashBoardAdapter.notifyItemChanged(position)
        projectsResultViewModel.liveAssigneeListener.removeObserver(this)}
}
