/*
 * Tracks the apps picked for a new launcher tab and whether the done action is enabled;
 * addSelectedApp toggles an app and recomputes isDoneEnabled, which stays unset until the first
 * toggle.
 */
package com.zoho.zohoone.launcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.models.MyApps

class AddLauncherTabViewModel : ViewModel() {


    var selectedApps: MutableLiveData<ArrayList<MyApps>> = MutableLiveData(arrayListOf())
    var isDoneEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Toggles the app: returns false when it was already selected and gets removed, true when it
     * is added.
     */
    fun addSelectedApp(apps: MyApps): Boolean {
        if (selectedApps.value?.contains(apps) == true) {
            selectedApps.value?.remove(apps)
            isDoneEnabled.value = selectedApps.value.isNullOrEmpty().not()
            return false
        }
        selectedApps.value?.add(apps)
        isDoneEnabled.value =
            selectedApps.value.isNullOrEmpty().not() && selectedApps.value.isNullOrEmpty().not()
        return true
    }

    fun isAppSelected(apps: MyApps): Boolean {
        return selectedApps.value?.contains(apps) == true
    }
}
