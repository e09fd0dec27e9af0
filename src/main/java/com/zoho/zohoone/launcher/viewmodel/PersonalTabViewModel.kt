/*
 * Keeps a personal tab screen's adapter, listeners, app id and tab as mutable ViewModel
 * properties; id starts at 0 and the rest start null.
 */
package com.zoho.zohoone.launcher.viewmodel

import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.models.MyTabs
import com.zoho.zohoone.launcher.TabSelectAdapter
import com.zoho.zohoone.listener.MessagePopUpListener
import com.zoho.zohoone.listener.UpdateTabListener

class PersonalTabViewModel : ViewModel() {

    var tabListAdapter: TabSelectAdapter? = null
    var updateTabListener: UpdateTabListener? = null
    var bottomSheetListener: MessagePopUpListener? = null
    var id: Int = 0
    var appId: String? = null
    var myTabs: MyTabs? = null
}
