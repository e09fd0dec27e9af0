/*
 * On the first flag value from a mail result view model, this redraws the dashboard item at its
 * stored position, then detaches so it fires only once.
 */
package com.zoho.searchsdk.activities.dashboard

import androidx.lifecycle.Observer
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel

class MailFlagObserver(
    private val fragment:DashboardFragment,
    private val position:Int,
    private val mailResultViewModel:MailResultViewModel) : Observer<Int> {
    override fun onChanged(t: Int) {
        fragment.dashBoardAdapter.notifyItemChanged(position)
        mailResultViewModel.flag.removeObserver(this)
    }
}
