/*
 * One-shot observer: the first read-status value from the mail callout view model redraws the
 * dashboard item at the stored position. The Boolean itself is ignored.
 */
package com.zoho.searchsdk.activities.dashboard

import androidx.lifecycle.Observer
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel

class MailCalloutReadStatusObserver(
    private val fragment:DashboardFragment,
    private val position:Int,
    private val mailCalloutViewModel:MailCalloutViewModel
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.dashBoardAdapter.notifyItemChanged(position)
        mailCalloutViewModel.getReadStatusLiveData()?.removeObserver(this)
    }
}
