/*
 * Holds the state behind the admin panel list: a map from entry view id to visible position, a map
 * from AdminPanelSection to position, and a LiveData carrying the position to open. The list
 * fragment fills the id map and posts into the listener directly; openFragment and
 * openCallingFragment choose an entry from callingClass or callingFragment and post its position
 * through the private openData. Separate LiveData carry a mobile listener and a dismiss event.
 */
package com.zoho.zohoone.v4.admin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.AdminPanelListDialogFragment
import com.zoho.zohoone.compose.model.ZONavScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AdminPanelListViewModel : ViewModel() {
    /*
    liveList
     */
    private val _posAndFragmentName = MutableLiveData<HashMap<Int, Int>>()
    private val posAndFragmentName: LiveData<HashMap<Int, Int>> get() = _posAndFragmentName

    /**
     * Position of the entry to open; clearAdminPanelValue and onCleared reset it to null.
     */
    private val _adminPanelListener = MutableLiveData<Int?>()
    private val _adminPanelMobileListener = MutableLiveData<Int?>()

    // Tracks section to fragment position mapping
    private val _sectionToFragmentName = MutableStateFlow(HashMap<AdminPanelSection, Int>())
    val sectionToFragmentName: StateFlow<HashMap<AdminPanelSection, Int>> get() = _sectionToFragmentName

    var callingClass: String? = null
    var panelListListener: AdminPanelListDialogFragment.AdminPanelListListener? = null
    private var callingFragment: ZONavScreen? = null

    val adminPanelListener: LiveData<Int?> get() = _adminPanelListener
    private val _adminPanelListenerDismiss = MutableLiveData<Unit>()
    val adminPanelListenerDismiss: LiveData<Unit> get() = _adminPanelListenerDismiss
    val adminPanelMobileListener: LiveData<Int?> get() = _adminPanelMobileListener

    init {
        // Starts with an empty map, so the first update adds to this instance rather than the
        // fallback.
        _posAndFragmentName.value = hashMapOf()
    }

    /**
     * Hands out the mutable LiveData so the fragment can post into it.
     */
    fun get_adminPanelListener(): MutableLiveData<Int?> {
        return _adminPanelListener
    }

    fun get_adminPanelMobileListener(): MutableLiveData<Int?> {
        return _adminPanelMobileListener
    }

    fun getFragmentPos(section: AdminPanelSection): Int? {
        return _sectionToFragmentName.value[section]
    }

    fun getData(id: Int): Int? {
        return posAndFragmentName.value?.get(id)
    }

    /**
     * Edits the current map in place and assigns the same instance back; a repeated section
     * overwrites its earlier position.
     */
    fun updateSectionFragmentName(section: AdminPanelSection, fragmentName: Int) {
        val currentMap = _sectionToFragmentName.value
        currentMap[section] = fragmentName
        _sectionToFragmentName.value = currentMap
    }

    /**
     * The list fragment passes a view id as pos and the entry's visible index as fragmentName; a
     * repeated id overwrites the earlier index.
     */
    fun updatePosAndFragmentName(pos: Int, fragmentName: Int) {
        val s = posAndFragmentName.value ?: hashMapOf()
        s[pos] = fragmentName
        _posAndFragmentName.value = s
    }

    fun clearAdminPanelValue() {
        // Assigns value, so it must run on the main thread and takes effect immediately.
        _adminPanelListener.value = null
    }

    override fun onCleared() {
        super.onCleared()
        _adminPanelListener.value = null
    }

    fun postAdminPanelListener(s: Int) {
        _adminPanelListener.postValue(s)
    }

    private fun openData(id: Int) {
        // Throws if the id was never numbered, for example an entry hidden for lack of permission.
        _adminPanelListener.postValue(getData(id)!!)
    }

    fun dismissAdminPanel() {
        _adminPanelListenerDismiss.value = Unit
    }

    fun openCallingFragment() {
        // A null or unlisted screen leaves the listener unchanged.
        when (callingFragment) {
            ZONavScreen.Security_policy -> openData(R.id.security_policy_layout)
            ZONavScreen.users -> openData(R.id.user_layout)
            ZONavScreen.groups -> openData(R.id.groups_layout)
            ZONavScreen.application -> openData(R.id.application_layout)
            ZONavScreen.admins -> openData(R.id.admins_layout)
            ZONavScreen.mdm -> openData(R.id.device_management_layout)
            else -> return
        }
    }

    fun setListener(listener: AdminPanelListDialogFragment.AdminPanelListListener) {
        panelListListener = listener
    }

    fun openFragment() {
        // A null or unknown callingClass opens nothing.
        callingClass?.let {
            when (it) {
                AdminPanelListFragment.USERS -> openData(R.id.user_layout)
                AdminPanelListFragment.APPS -> openData(R.id.application_layout)
                AdminPanelListFragment.DEVICE_MANAGEMENT -> openData(R.id.device_management_layout)
                AdminPanelListFragment.SECURITY_POLICY -> openData(R.id.security_policy_layout)
                AdminPanelListFragment.ADMINS -> openData(R.id.admins_layout)
                AdminPanelListFragment.GROUPS -> openData(R.id.groups_layout)
                else -> return
            }
        }
    }
}
