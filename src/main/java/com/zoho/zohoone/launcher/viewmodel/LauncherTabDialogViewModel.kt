/*
 * Holds the launcher tab dialog's state as plain mutable properties on a ViewModel, so the values
 * outlive configuration changes; nothing here checks, fills or clears them.
 */
package com.zoho.zohoone.launcher.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.database.LauncherTab
import com.zoho.welvevel.admin.models.MyTabs
import com.zoho.zohoone.listener.UpdateTabListener

class LauncherTabDialogViewModel : ViewModel() {

    var selectedTabId: String? = null

    var updateTabListener: UpdateTabListener? = null

    var fragmentManager: FragmentManager? = null

    var context: Context? = null

    var myTabs: LauncherTab? = null

    var loca: IntArray? = null

    var renamedTab: MyTabs? = null
}
