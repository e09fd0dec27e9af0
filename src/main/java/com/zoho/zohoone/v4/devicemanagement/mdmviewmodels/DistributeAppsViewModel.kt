/*
 * Holds the state for picking apps and pushing them to one device, and reports results through
 * LiveData flags. distributeApps asks AdminRepository for the apps that can be distributed to
 * deviceId. The answer arrives in onInstalledAppsResponse, which fills mdmApps or sets the empty
 * state. associateApps turns selectedApps into a request, and onAssociateResponse shows a toast
 * and raises the success or failure flag. setDeviceId must run before either request, and
 * setSelectedApps must run before associateApps. onError handles failures from both requests.
 */
package com.zoho.zohoone.v4.devicemanagement.mdmviewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.listener.response.AssociateResponseListener
import com.zoho.welvevel.admin.listener.response.InstalledAppsResponseListener
import com.zoho.welvevel.admin.models.response.AssociateApp
import com.zoho.welvevel.admin.models.response.AssociateAppRequest
import com.zoho.welvevel.admin.models.response.InstalledAppResponse
import com.zoho.welvevel.admin.models.response.MDMApps
import com.zoho.welvevel.admin.models.response.MDMSuccessResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.ui.popup.ToastUtils

class DistributeAppsViewModel : ViewModel(), InstalledAppsResponseListener, AssociateResponseListener {

    var mdmApps = MutableLiveData<List<MDMApps>>()
    var selectedApps = MutableLiveData<List<MDMApps>>()
    var deviceId = MutableLiveData<String>()
    var isSetEmptyState = MutableLiveData<Boolean>()
    var isLoading = MutableLiveData<Boolean>()
    var isSuccessResponse = MutableLiveData<Boolean>()
    var isFailureResponse = MutableLiveData<Boolean>()

    /**
     * Builds one AssociateApp per selected app, copying appId and releaseLabelId and giving every
     * entry the same pushOnly value. For example, two selected apps with isSilentInstallation true
     * give two entries, both pushOnly true. If selectedApps was never set, the !! throws before
     * any request is sent.
     */
    fun associateApps(context: Context, isSilentInstallation: Boolean) {
        val associateAppRequest = AssociateAppRequest()
        val listOfApps = ArrayList<AssociateApp>()
        for (apps in selectedApps.value!!) {
            val associateApp = AssociateApp()
            associateApp.appId = apps.appId
            associateApp.pushOnly = isSilentInstallation
            associateApp.releaseLabelId = apps.releaseLabelId
            listOfApps.add(associateApp)
        }
        associateAppRequest.apps = listOfApps
        // Set only here, so onError can tell a failed associate apart from a failed fetch.
        isLoading.value = true
        AdminRepository.getInstance().associateApp(context, deviceId.value, associateAppRequest, this)
    }

    fun distributeApps(context: Context) {
        // The result comes back to this object through onInstalledAppsResponse or onError.
        AdminRepository.getInstance().fetchInstalledAppsList(context, deviceId.value, null, this)
    }

    override fun onAssociateResponse(context: Context, response: MDMSuccessResponse) {
        val loadingDialogFragment = LoadingDialogFragment.newInstance(false)
        loadingDialogFragment.dismiss()
        // Util.processDefaultResponse decides whether the response counts as a success.
        if (Util.processDefaultResponse(
                context,
                "get",
                response
            )
        ) {
            ToastUtils.showToast(
                context,
                R.drawable.toast_distribute_apps,
                R.color.success_toast_bg,
                context.getString(R.string.common_zo_mdm_appDistributed_toDevice),
                0
            )
            isSuccessResponse.value = true
        } else {
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                response.message,
                0
            )
            // On failure the toast shows the server's message rather than a fixed string.
            isFailureResponse.value = true
        }
    }

    override fun onInstalledAppsResponse(context: Context, response: InstalledAppResponse) {
        val loadingDialogFragment = LoadingDialogFragment.newInstance(false)
        loadingDialogFragment.dismiss()
        if (Util.processDefaultResponse(
                context,
                "get",
                response
            )) {
            // A null or empty list sets the empty state and leaves mdmApps as it was.
            if (response.appsToBeDistributed.isNullOrEmpty()) {
                isSetEmptyState.value = true
            } else {
                isSetEmptyState.value = false
                mdmApps.value = response.appsToBeDistributed
            }
        } else {
            // A rejected response is shown the same way as an empty list.
            isSetEmptyState.value = true
        }
    }

    override fun onError(error: Throwable?) {
        // isLoading is true only while associating; a failed fetch shows the empty state like
        // onInstalledAppsResponse does, rather than closing the screen.
        if (isLoading.value == true) isFailureResponse.postValue(true) else isSetEmptyState.postValue(true)
        // postValue can be called from any thread, unlike the .value assignments used in the other
        // callbacks.
        isLoading.postValue(false)
    }

    /**
     * A null id is stored as given and later passed to the repository.
     */
    fun setDeviceId(deviceId: String?) {
        this.deviceId.value = deviceId
    }

    fun setSelectedApps(apps : List<MDMApps>) {
        this.selectedApps.value = apps
    }
}
