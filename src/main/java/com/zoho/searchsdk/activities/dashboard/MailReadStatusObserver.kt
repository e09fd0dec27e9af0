/*
 * Redraws the dashboard item at the stored position on the first read-status value from a mail
 * result, then removes itself; the Boolean is ignored.
 */
package com.zoho.searchsdk.activities.dashboard

import androidx.lifecycle.Observer
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel

class MailReadStatusObserver(
    private val fragment:DashboardFragment,
    private val position:Int,
    private val mailResultViewModel:MailResultViewModel) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.dashBoardAdapter.notifyItemChanged(position)
        mailResultViewModel.readStatusLiveData.removeObserver(this)
    }
}
