/*
 * Holds the state of the MDM group list screen. fetch passes this object to AdminRepository as the
 * listener, and the repository later calls onGroupResponse or onError. Both callbacks set the
 * stop-loading and shimmer flags to true and the refreshing flag to false, so observers see the
 * same end of loading on success or failure. The empty-state flag is true when the response fails
 * processing, has null groups or has an empty list.
 */
package com.zoho.zohoone.v4.devicemanagement.mdmviewmodels

import app.admin.AdminRepository
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.listener.response.MDMGroupResponseListener
import com.zoho.welvevel.admin.models.response.MDMGroupResponse
import com.zoho.welvevel.admin.utils.Util

class MDMGroupViewModel : ViewModel(), MDMGroupResponseListener {
    var profileId: String? = null
    private val mdmGroups = MutableLiveData<List<MDMGroupResponse.MDMGroup>>()
    var isStopLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    var isSetEmptyState: MutableLiveData<Boolean> = MutableLiveData()
    var isSetShimmer: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * The profileId argument is passed straight through; this does not assign the profileId
     * property.
     */
    fun fetch(context: Context?, profileId: String?) {
        AdminRepository.getInstance().fetchMdmGroups(context, profileId, this)
    }


    fun getMDMGroup(): MutableLiveData<List<MDMGroupResponse.MDMGroup>> {
        return mdmGroups
    }

    override fun onGroupResponse(context: Context, response: MDMGroupResponse) {
        // These callbacks assign value directly, so LiveData requires them to run on the main
        // thread.
        isStopLoading.value = true
        isRefreshing.value = false
        isSetShimmer.value = true
        if (Util.processDefaultResponse(context, "get", response)) {
            isSetEmptyState.value = response.groups?.isEmpty()?:true
            if(response.groups != null) {
                setMDMGroup(response.groups as ArrayList<MDMGroupResponse.MDMGroup>)
            }
        } else
            isSetEmptyState.value = true
    }

    fun setMDMGroup(mdmGroup: List<MDMGroupResponse.MDMGroup>){
        this.mdmGroups.value = mdmGroup
    }

    override fun onError(error: Throwable?) {
        isStopLoading.value = true
        isRefreshing.value = false
        isSetShimmer.value = true
        isSetEmptyState.value = true
    }

}
