/*
 * Keeps the apps screen's state in a ViewModel: the account list, the filter dialog and bottom
 * sheet references, frequently searched accounts and the current filter value.
 */
package com.zoho.zohoone.v4.application

import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.zohoone.apps.AppsFilterBottomSheet
import com.zoho.zohoone.apps.AppsFilterDialogFragment

class ApplicationFragmentViewModel : ViewModel() {

    var appAccounts: MutableList<AppAccount>? = ArrayList<AppAccount>()
    var appsFilterDialogFragment: AppsFilterDialogFragment? = null
    var appsFilterBottomSheet: AppsFilterBottomSheet? = null
    var frequentlySearched: List<AppAccount>? = null
    var current_Filter: Int = 101
}
