/*
 * Holds the launcher's app and tab lists as LiveData, so observers refresh whenever setApps or
 * setTabs replaces a list; both setters assign value directly, so they must run on the main
 * thread.
 */
package com.zoho.welvevel.admin.Repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.models.MyApps
import com.zoho.welvevel.admin.models.MyTabs

class LauncherAppsViewModel() : ViewModel() {
    val apps: MutableLiveData<List<MyApps>> = MutableLiveData<List<MyApps>>()
    val tabs: MutableLiveData<List<MyTabs>> = MutableLiveData<List<MyTabs>>()

    fun setApps(apps: List<MyApps>) {
        this.apps.value = apps
    }

    fun setTabs(tabs: List<MyTabs>) {
        this.tabs.value = tabs
    }

}
