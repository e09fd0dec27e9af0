/*
 * Loads one page of the apps installed on a device and exposes them through LiveData. fetch
 * requests the page held in page for deviceId. Its anonymous listener sets the refresh, shimmer,
 * hasMore and empty-state flags and, on a non-empty success, replaces the app list. deviceId must
 * be set first, and page must be non-null because fetch reads it with !!.
 */
package com.zoho.zohoone.v4.devicemanagement.mdmviewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.response.InstalledAppResponse
import com.zoho.welvevel.admin.models.response.MDMApps
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import retrofit2.Response

class MDMAppsViewModel : ViewModel() {
    /**
     * Private, but getMDMApps returns this same MutableLiveData object.
     */
    private var mdmApps = MutableLiveData<List<MDMApps>>()
    var isStopRefreshing = MutableLiveData<Boolean>()

    /**
     * Starts at 1 and is read by fetch; nothing in this class changes it.
     */
    var page = MutableLiveData(1)
    var hasMore = MutableLiveData(false)
    var deviceId = MutableLiveData<String>()
    var isSetShimmerVisibility = MutableLiveData<Boolean>()
    var isSetEmptyState = MutableLiveData<Boolean>()

    fun getMDMApps() = mdmApps

    fun fetch(context: Context) {
        AdminRepository.getInstance().fetchInstalledApps(context, deviceId.value, page.value!!, object : ResponseListener {
            override fun onResponseRecieved(response: Response<*>?) {
                val genericResponse = response?.body() as InstalledAppResponse
                isSetShimmerVisibility.value = true
                isStopRefreshing.value = false
                if (Util.processDefaultResponse(context, "get", genericResponse)) {
                    hasMore.value = genericResponse.isHasMore
                    // An empty page leaves the previous list in place while isSetEmptyState turns
                    // true. For example, 0 apps returned means the old list stays and the empty
                    // state shows.
                    if (!genericResponse.mdmApps.isNullOrEmpty())
                        // Replaces the list with this page and does not append to it.
                        setMDMApp(genericResponse.mdmApps as ArrayList<MDMApps>)
                    isSetEmptyState.value = genericResponse.mdmApps.isNullOrEmpty()
                } else {
                    hasMore.value = false
                    ToastUtils.showToast(
                        context,
                        R.drawable.toast_sad,
                        R.color.error_container_color,
                        context.getString(R.string.common_zo_something_went_wrong),
                        0
                    )
                    isSetEmptyState.value = true
                }
            }

            // A failed call ends the same way as a rejected response, except that no toast is
            // shown.
            override fun onErrorRecieved() {
                isSetShimmerVisibility.value = true
                isStopRefreshing.value = false
                hasMore.value = false
                isSetEmptyState.value = true
            }
        })
    }

    fun setMDMApp(apps: List<MDMApps>?) {
        mdmApps.value = apps
    }

    fun setDeviceId(deviceId: String) {
        this.deviceId.value = deviceId
    }
}
