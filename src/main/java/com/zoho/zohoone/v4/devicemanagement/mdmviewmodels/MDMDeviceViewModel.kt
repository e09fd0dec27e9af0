/*
 * Holds the list state for MDM device screens under three filters (active, staged, enrollment
 * pending), plus the devices of a single profile, and exposes it as LiveData. The fetch methods
 * set currentFilter and ask AdminRepository for a page, passing this view model as the listener.
 * The repository then calls back through the on...Response methods. Each callback stops the
 * loaders through handlingLoader, hands successful results to the repository's insert methods, and
 * publishes them through setDevices or setEnrollmentPendingDevices. Deleting and resending invites
 * use their own anonymous listeners, which stop the horizontal loader and then show a toast.
 */
package com.zoho.zohoone.v4.devicemanagement.mdmviewmodels

import android.content.Context
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.listener.response.ActiveDeviceResponseListener
import com.zoho.welvevel.admin.listener.response.MDMDeviceResponseListener
import com.zoho.welvevel.admin.listener.response.MDMEnrollmentDeviceResponseListener
import com.zoho.welvevel.admin.listener.response.MDmStagedDeviceResponseListener
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.welvevel.admin.models.response.ActiveDeviceResponse
import com.zoho.welvevel.admin.models.response.DeviceResponseForProfile
import com.zoho.welvevel.admin.models.response.EnrollmentPendingResponse
import com.zoho.welvevel.admin.models.response.ProfileInfoDevice
import com.zoho.welvevel.admin.models.response.StagedDeviceResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.DeviceFragment.Filter
import com.zoho.zohoone.R
import com.zoho.zohoone.views.LoadingDialogFragment
import retrofit2.Response

class MDMDeviceViewModel: ViewModel(), MDMDeviceResponseListener,
    ActiveDeviceResponseListener,
    MDmStagedDeviceResponseListener,
    MDMEnrollmentDeviceResponseListener {

    /**
     * Shared by the active, staged, profile and local-search results, since all of them publish
     * through setDevices; observers cannot tell which source filled it.
     */
    val activeDevices = MutableLiveData<List<ActiveDevice>?>()
    /**
     * Overwritten by every list response before the success check, so a response that fails
     * processing still updates it.
     */
    var hasMore = MutableLiveData(false)
    val enrollmentPendingDevices =
        MutableLiveData<List<EnrollmentPendingDevice>?>()
    var profileId = MutableLiveData<String?>()
    /**
     * Starts at 1; every fetch method that reads it uses !!, so it must never be set to null.
     */
    var page = MutableLiveData(1)
    val profilesForDevice = MutableLiveData<List<ProfileInfoDevice>?>()

    var isStopLoading = MutableLiveData<Boolean?>()
    var isRefreshing = MutableLiveData<Boolean?>()
    var isAdapterInvite = MutableLiveData<Boolean?>()
    /**
     * Starts at active; fetch, fetchDevices and localSearch branch on it, and each per-list fetch
     * method resets it to its own filter.
     */
    var currentFilter =  MutableLiveData(Filter.active)
    var isTabletHandlingForActiveDevice = MutableLiveData<Boolean?>()
    var isStagedDeviceResonse = MutableLiveData<Boolean?>()
    var isStopHorizontalLoader = MutableLiveData<Boolean?>()
    var fromListFragments:Boolean = true
    var isDeviceForProfileResponse = MutableLiveData<Boolean?>()

    override fun onActiveDeviceResponse(
        context: Context,
        activeDeviceResponse: ActiveDeviceResponse?
    ) {
        // The !! throws on a null response before the loaders are stopped, so the indicators stay
        // on in that case.
        hasMore.value = activeDeviceResponse!!.isHasMore
        // Runs before the success check so the refresh and loading indicators end whether or not
        // the response passes.
        handlingLoader()
        if (Util.processDefaultResponse(context, "get", activeDeviceResponse)) {
            // Only a non-null list is stored, but setDevices below still runs with null, which
            // empties the observed list.
            if (activeDeviceResponse.activeDevices != null) {
                AdminRepository.getInstance(
                ).insertDevices(context, activeDeviceResponse.activeDevices)
            }
            isAdapterInvite.value = true
            setDevices(activeDeviceResponse.activeDevices)
            isTabletHandlingForActiveDevice.value = true
        }
    }

    fun setDevices(activeDevices: List<ActiveDevice>?){
        this.activeDevices.value = activeDevices
    }

    fun handlingLoader() {
        isRefreshing.value = false
        isStopLoading.value = true
        LoadingDialogFragment.newInstance(false).dismiss()
    }

    fun deleteInvite(context: Context,id: String){
        AdminRepository.getInstance().deleteInviteForMDMDevice(
            context,
            id,
            object : ResponseListener {
                override fun onResponseRecieved(response: Response<*>?) {

                    isStopHorizontalLoader.value = true
                    // The horizontal loader is stopped above this cast, so it is already off
                    // before the body is read.
                    val response = response?.body() as CommonResponse
                        if(Util.processDefaultResponse(context,"post",response)){
                            // On success the invite is removed through the repository and the
                            // pending list is read back, so the screen drops the entry without a
                            // new network fetch.
                            AdminRepository.getInstance().deleteInvite2(context, id)
                            val enrollmentDevices = AdminRepository.getInstance().getEnrollmentPendingDevices2(context)
                            setEnrollmentPendingDevices(enrollmentDevices as List<EnrollmentPendingDevice>?)
                            ToastUtils.showToast(
                                context, R.drawable.ic_toast_delete_outline,
                                R.color.success_toast_bg, response.message, Toast.LENGTH_SHORT
                            )
                        }else{
                            // A rejected delete shows the server's message with the error colour
                            // and leaves the pending list as it was.
                            ToastUtils.showToast(
                                context, R.drawable.ic_toast_delete_outline,
                                R.color.error_container_color, response.message, Toast.LENGTH_SHORT
                            )
                        }
                }

                // A failed request only stops the horizontal loader; no toast is shown and the
                // list is left unchanged.
                override fun onErrorRecieved() {

                    isStopHorizontalLoader.value = true
                }

            })
    }

    fun resendInviteForMDMApp(context: Context, id: String) {
        AdminRepository.getInstance().resendMdmDeviceInvite(
            context,
            id,
            object : ResponseListener {
                override fun onResponseRecieved(response: Response<*>?) {
                    isStopHorizontalLoader.value = true
                    val response = response?.body() as CommonResponse
                    // Only the icon and colour depend on the result; both branches show the
                    // server's message.
                    if (Util.processDefaultResponse(
                            context,
                            "post",
                            response
                        )
                    ) {
                        ToastUtils.showToast(
                            context,
                            R.drawable.toast_smile,
                            R.color.success_toast_bg,
                            response.message,
                            Toast.LENGTH_SHORT
                        )
                    } else ToastUtils.showToast(
                        context,
                        R.drawable.toast_sad,
                        R.color.error_container_color,
                        response.message,
                        Toast.LENGTH_SHORT
                    )
                }

                override fun onErrorRecieved() {
                    isStopHorizontalLoader.value = true
                }

            })
    }

    override fun onDeviceResponseForProfile(
        context: Context,
        deviceResponse: Any?
    ) {
        // Unchecked cast: any other type passed here throws ClassCastException.
        val response = deviceResponse as DeviceResponseForProfile
        // Responses that arrive while no profile is selected are dropped entirely, including
        // hasMore and the loader reset.
        if(profileId.value!=null){
            hasMore.value = response.isHasMore
            handlingLoader()
            if(Util.processDefaultResponse(context,"get",response)){
                // A null device list keeps the old list on screen and sets
                // isDeviceForProfileResponse instead, which lets the UI handle the empty case.
                if(response.devices != null){
                    isAdapterInvite.value = true
                    setDevices(response.devices)
                }
                else{
                        isDeviceForProfileResponse.value = true
                }
            }
        }
    }

    override fun onEnrollmentPendingResponse(
        context: Context,
        inviteResponse: EnrollmentPendingResponse
    ) {

        hasMore.value = inviteResponse.isHasMore
        handlingLoader()
        if (Util.processDefaultResponse(context, "get", inviteResponse)) {
            // The invites are stored first and then published, so a later local search runs
            // against the same data that is shown.
            AdminRepository.getInstance()
                .insertEnrollmentPendingDevices(context, inviteResponse.invites)
            setEnrollmentPendingDevices(inviteResponse.invites)
        }
    }

    override fun onStagedDeviceResponse(
        context: Context,
        response: StagedDeviceResponse
    ) {

        hasMore.value = response.isHasMore
        handlingLoader()
        if (Util.processDefaultResponse(context, "get", response)) {
            if (response.activeDevices != null) {
                AdminRepository.getInstance().insertDevices(context, response.activeDevices)
            }
            isAdapterInvite.value = true
            setDevices(response.activeDevices)
            // Set after the list so that observers reacting to this flag already see the staged
            // devices in activeDevices.
            isStagedDeviceResonse.value = true
        }
    }

    fun setEnrollmentPendingDevices(devices: List<EnrollmentPendingDevice>?){
        enrollmentPendingDevices.value = devices
    }

    /**
     * Errors end the refresh and loading indicators and change no other state.
     */
    override fun onError(error: Throwable?) {
        isRefreshing.value = false
        isStopLoading.value = true
    }

    /**
     * Searches through the repository instead of the network, using the current SearchView text as
     * the query.
     */
    fun localSearch(context: Context,searchView: SearchView) {
        when(currentFilter.value){
            // Staged devices have no local search; the shown list stays as it is.
            Filter.staged -> return
            Filter.active -> setDevices(AdminRepository.getInstance().searchDevices(context,
                searchView.query.toString()) as List<ActiveDevice>?)
            Filter.enrollment_pending -> setEnrollmentPendingDevices(AdminRepository.getInstance().
                                    searchEnrollmentPending(context,
                                        searchView.query.toString()) as List<EnrollmentPendingDevice>?)
            else->{}
        }
    }

    /**
     * Unlike fetchDevices, this takes the page and query from its arguments instead of the page
     * LiveData and leaves currentFilter unchanged. For example, an active filter with page 2 and
     * "ipad" calls activateDeviceForAccount(context, 2, "ipad", this).
     */
    fun fetch(context: Context,query: String,page: Int){
        when(currentFilter.value){
            Filter.enrollment_pending-> AdminRepository.getInstance().fetchMdmEnrollmentDeviceDetail(context,page, query,this)
            Filter.staged-> AdminRepository.getInstance().fetchStagedDeviceList(context,page,query,this)
            Filter.active-> AdminRepository.getInstance().activateDeviceForAccount(context,page, query,this)
            else -> return
        }
    }

    fun fetchActiveDevices(context: Context){
        currentFilter.value = Filter.active
        // Uses the stored page. The result arrives later through onActiveDeviceResponse.
        AdminRepository.getInstance().activateDevice(context, page.value!!,this)
    }

    fun fetchEnrollmentPendingDevice(context: Context) {
        currentFilter.value = Filter.enrollment_pending
        AdminRepository.getInstance().fetchMdmEnrollmentDevices(context,page.value!!,this)
    }

    fun fetchStagedDevice(context: Context){
        currentFilter.value = Filter.staged
        AdminRepository.getInstance().fetchStagedDevices(context,page.value!!,this)
    }

    fun fetchDevicesForProfile(context: Context) {
        // Without a selected profile no request is made and the lists are left untouched.
        if(profileId.value != null)
        AdminRepository.getInstance().fetchMdmDevice(context,profileId.value,page.value!!,this)
    }

    fun setProfileId(profileId: String?){
        this.profileId.value = profileId
    }

    fun setProfilesForDevice(profileInfoDevice: List<ProfileInfoDevice>?){
        profilesForDevice.value = profileInfoDevice
    }

    /**
     * Re-fetches whichever list is selected. Each branch sets currentFilter to the same value
     * again, and because LiveData notifies on every set, its observers fire once more.
     */
    fun fetchDevices(context: Context) {
        when(currentFilter.value){
            Filter.staged -> fetchStagedDevice(context)
            Filter.active -> fetchActiveDevices(context)
            Filter.enrollment_pending -> fetchEnrollmentPendingDevice(context)
            else -> return
        }
    }
}
