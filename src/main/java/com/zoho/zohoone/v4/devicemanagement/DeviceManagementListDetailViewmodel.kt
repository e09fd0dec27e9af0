/*
 * Relays device management events between the list and detail screens through LiveData. Each
 * setter uses setValue, so it must be called on the main thread, and each getter exposes a private
 * MutableLiveData as read-only LiveData. LiveData keeps its latest value, so an observer that
 * subscribes later receives the last profile, flag or event again. The Unit-typed triggers carry
 * no data; only the emission matters.
 */
package com.zoho.zohoone.v4.devicemanagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zohoone.DeviceFragment.Filter

//View model for Device management list and detail
class DeviceManagementListDetailViewmodel : ViewModel() {

    /**
     * Plain flag, not LiveData, so changing it notifies no observer; readers must check it
     * themselves.
     */
    var isSearchFragment: Boolean = false
    private var _updateMdmProfiles = MutableLiveData<MDMProfile?>()
    var updateMdmProfiles: LiveData<MDMProfile?> = _updateMdmProfiles
    private var _updateMdmProfilesAdaptor = MutableLiveData<MDMProfile?>()
    var updateMdmProfilesAdaptor: LiveData<MDMProfile?> = _updateMdmProfilesAdaptor
    private val _isProfileDeleted = MutableLiveData<Boolean>()
    private val _removeProfileRequest = MutableLiveData<MDMProfile?>()
    private val _selectedProfile = MutableLiveData<MDMProfile?>()
    private val _fetchTrigger = MutableLiveData<Unit>()
    /**
     * Device id and filter travel as one Pair so an observer gets both in a single emission; the
     * id may be null.
     */
    private val _detailActivityEvent = MutableLiveData<Pair<String?, Filter>>()
    private val _selectedProfileAndDetail = MutableLiveData<MDMProfile>()
    private val _updateCachedDataEvent = MutableLiveData<Unit>()

    val removeProfileRequest: LiveData<MDMProfile?> get() = _removeProfileRequest
    val fetchTrigger: LiveData<Unit> get() = _fetchTrigger

    fun isProfileDeleted(): LiveData<Boolean> {
        return _isProfileDeleted
    }

    fun requestProfileRemoval(profile: MDMProfile?) {
        _removeProfileRequest.setValue(profile)
    }

    /**
     * LiveData does not compare values, so each call notifies observers again even though the
     * payload is always Unit.
     */
    fun triggerFetch() {
        _fetchTrigger.setValue(Unit)
    }

    fun updateProfile(profiles: MDMProfile?) {
        _updateMdmProfiles.setValue(profiles)
    }

    fun updateProfileAdaptor(profiles: MDMProfile?) {
        _updateMdmProfilesAdaptor.setValue(profiles)
    }

    /**
     * Only ever set to true here and nothing in this class resets it, so observers that attach
     * later also see true.
     */
    fun setProfileDeleted() {
        _isProfileDeleted.setValue(true)
    }

    fun setSelectedDetailProfile(profile: MDMProfile?) {
        _selectedProfile.setValue(profile)
    }

    fun getSelectedDetailProfile(): LiveData<MDMProfile?> {
        return _selectedProfile
    }

    fun setDetailActivity(deviceId: String?, currentFilter: Filter) {
        _detailActivityEvent.setValue(Pair(deviceId, currentFilter))
    }

    fun getDetailActivityEvent(): LiveData<Pair<String?, Filter>> {
        return _detailActivityEvent
    }

    fun setSelectedProfileAndDetail(mdmProfile: MDMProfile) {
        _selectedProfileAndDetail.setValue(mdmProfile)
    }

    fun getSelectedProfileAndDetail(): LiveData<MDMProfile> {
        return _selectedProfileAndDetail
    }

    fun requestUpdateCachedData() {
        _updateCachedDataEvent.setValue(Unit)
    }

    fun getUpdateCachedDataEvent(): LiveData<Unit> {
        return _updateCachedDataEvent
    }
}
