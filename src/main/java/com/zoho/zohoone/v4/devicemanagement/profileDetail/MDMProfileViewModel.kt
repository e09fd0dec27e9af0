/*
 * Drives the MDM profile screens: it fetches profile lists, runs delete, publish and associate
 * requests through AdminRepository, and posts each outcome into a MutableLiveData that the hosting
 * screen observes. Requests pass this object as the listener, so results come back through the
 * override callbacks. Those callbacks choose a branch from callingClass, deviceId, page and
 * isAssociateProfile. The setters and page must therefore be set before a fetch. If callingClass
 * holds no matching class name, the list and device-detail success callbacks do nothing at all,
 * while onError still updates the UI flags.
 */
package com.zoho.zohoone.v4.devicemanagement.profileDetail

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.listener.response.AssociateResponseListener
import com.zoho.welvevel.admin.listener.response.MDMProfileInfoResponseListener
import com.zoho.welvevel.admin.listener.response.ProfileResponseListener
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.response.AssociateProfile
import com.zoho.welvevel.admin.models.response.AssociateProfileRequest
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.welvevel.admin.models.response.MDMProfileResponse
import com.zoho.welvevel.admin.models.response.MDMSuccessResponse
import com.zoho.welvevel.admin.models.response.ProfileInfoForDeviceResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.FragmentProfileDetailBinding
import com.zoho.zohoone.deviceDetail.DeviceDetailFragment
import com.zoho.zohoone.deviceManagementSearch.DeviceManagementSearch
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.devicemanagement.DeviceManagementFragment
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import retrofit2.Response

/**
 * Implements three response listener interfaces so that it can pass itself straight into the
 * repository calls in addProfiles, fetch and fetchProfile.
 */
class MDMProfileViewModel : ViewModel() ,
   MDMProfileInfoResponseListener, ProfileResponseListener, AssociateResponseListener {
    /**
     * Holds the simpleName of the hosting screen as a String. The callbacks compare it with
     * DeviceManagementFragment, DeviceManagementSearch or DeviceDetailFragment; a null or any
     * other value fails all three checks.
     */
    var callingClass: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Search text passed only by fetchProfile. It is cast to String?, so it may be null but must
     * not hold another type.
     */
    var query: MutableLiveData<Any?> = MutableLiveData()
   /**
    * Starts at 1 and is cast to Int in fetch and fetchProfile, so it must always hold an Int. When
    * it equals 1, setMDMProfileResponse clears the stored profiles before it saves new ones.
    */
   var page: MutableLiveData<Any?> = MutableLiveData(1)
    var mdmResponseListener:MutableLiveData<Any?>
    var isStopHorizontalLoader: MutableLiveData<Any?>
    var isStopShimmer: MutableLiveData<Any?>
    var isRefreshing: MutableLiveData<Any?>
    var isStopLoading: MutableLiveData<Any?>
    var isEmptyState: MutableLiveData<Any?>
    var isSuccessProfileInfoDeviceRes: MutableLiveData<Any?>

    var isSetProgress: MutableLiveData<Any?>
    var isStartLoading: MutableLiveData<Any?>
    var isSuccess: MutableLiveData<Any?>
    var isRemoveProfile: MutableLiveData<Any?>
    var isPublishProfile: MutableLiveData<Any?>
    var isDeleteProfile: MutableLiveData<Any?>
    var isAssociateProfile: MutableLiveData<Any?>
    var isSetVisibility: MutableLiveData<Any?>
    var isSetAdapter: MutableLiveData<Any?>
    var platformTypeAndVersion: MutableLiveData<Any?>
    var platformType: MutableLiveData<Any?>
    var isSetIntent: MutableLiveData<Any?>
    /**
     * Starts false and is then overwritten from each list or device response's isHasMore, which
     * the observer can use to decide on loading another page.
     */
    var hasMore: MutableLiveData<Any?> =MutableLiveData(false)
    var mdmProfiles: MutableLiveData<Any?>
    var profileForDevice: MutableLiveData<Any?>
    var mdmProfile: MutableLiveData<Any?>
    /**
     * Selects the fetch path: non-null gives the per-device query, null gives the general profile
     * list. fetchProfile casts it to a non-null String, so there it must be set first.
     */
    var deviceId: MutableLiveData<Any?>
    var profileName: MutableLiveData<Any?>
    /**
     * Set true after each accepted list response, and after a publish from the detail screen on a
     * tablet layout.
     */
    var isTabletHandlingForProfiles: MutableLiveData<Any?>
    /**
     * All the other holders start with no value, so an observer gets nothing from them until a
     * response or setter posts one.
     */
    init {
        mdmProfiles = MutableLiveData()
        profileForDevice = MutableLiveData()
        deviceId = MutableLiveData()
        profileName = MutableLiveData()
        mdmResponseListener = MutableLiveData()
        isSetVisibility = MutableLiveData()
        isStopHorizontalLoader = MutableLiveData()
        isSetAdapter = MutableLiveData()
        platformTypeAndVersion = MutableLiveData()
        isTabletHandlingForProfiles = MutableLiveData()
        mdmProfile = MutableLiveData()
        isRefreshing = MutableLiveData()
        isStopShimmer = MutableLiveData()
        isStopLoading = MutableLiveData()
        isEmptyState = MutableLiveData()
        isSetIntent = MutableLiveData()
        platformType = MutableLiveData()
        isRemoveProfile = MutableLiveData()
        isPublishProfile = MutableLiveData()
        isDeleteProfile = MutableLiveData()
        isAssociateProfile = MutableLiveData()
        isSuccess = MutableLiveData()
        isSetProgress = MutableLiveData()
        isStartLoading = MutableLiveData()
        isSuccessProfileInfoDeviceRes = MutableLiveData()
    }

    // Same holder as mdmProfiles
    val profiles: MutableLiveData<Any?>
        get() = mdmProfiles

    /**
     * Used only when isAssociateProfile is true. It shows the returned profiles without checking
     * callingClass and without writing them to the local store.
     */
    private fun handleProfileResponse(context: Context,profileResponse:MDMProfileResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        isSetProgress.setValue(true)
        if (Util.processDefaultResponse(context, "get", profileResponse)) {
            mdmProfiles.setValue(profileResponse.profiles)
        }
    }

    /**
     * Applies a list response only for the two list screens. The loader, shimmer and refresh flags
     * are set before the validity check, so the UI stops loading even when
     * Util.processDefaultResponse rejects the response.
     */
    private fun setMDMProfileResponse(context: Context, response: MDMProfileResponse, value: Boolean) {
        if (DeviceManagementFragment::class.simpleName.equals(callingClass.getValue() as String?) || DeviceManagementSearch::class.simpleName.equals(callingClass.getValue() as String?)) {
            hasMore.setValue(response.isHasMore)
            isStopHorizontalLoader.setValue(true)
            isStopShimmer.setValue(true)
            isRefreshing.setValue(false)
            isStopLoading.setValue(true)

            if (Util.processDefaultResponse(context, "get", response)) {
                // When value is true the new profiles are saved, and on the first page the stored
                // list is deleted first. A response with no profiles skips this, so the local copy is
                // not wiped. Both callers pass true.
                if (value && response?.profiles != null) {
                    if (page.getValue() == 1) AdminRepository.getInstance().deleteMDMProfile(context)
                    AdminRepository.getInstance().saveProfiles2(context, response.profiles)
                }
                // With profiles present they go to mdmProfiles. With null profiles only
                // isSetAdapter is set, and mdmProfiles keeps its previous list.
                response?.profiles?.let { setProfiles(it) } ?: isSetAdapter.setValue(true)
                isTabletHandlingForProfiles.setValue(true)

            }

        }
    }


    private fun setProfiles(profiles: MutableList<out MDMProfile>) {
        mdmProfiles.setValue(profiles)
    }

    /**
     * Builds an association request that carries only each selected profile's id. A null list
     * sends nothing, while an empty list still sends a request with no entries. The result arrives
     * in onAssociateResponse.
     */
    fun addProfiles(context: Context, selectedProfileList: ArrayList<MDMProfile>?) {
        selectedProfileList?.let {
            val associateProfileRequest = AssociateProfileRequest()
            val associateLists: MutableList<AssociateProfile> = ArrayList()
            for (profile in it) {
                val associateProfile = AssociateProfile()
                associateProfile.profileId = profile.profileId
                associateLists.add(associateProfile)
            }
            associateProfileRequest.profiles = associateLists
            // Signals the loading UI before the request. onAssociateResponse later dismisses the
            // dialog and sets isSuccess.
            isStartLoading.setValue(true)
            AdminRepository.getInstance()
                .associateProfile(context, deviceId.getValue() as String?, associateProfileRequest, this)
        }
    }
    /**
     * This variant never touches the local store. isStopHorizontalLoader is set for both valid and
     * invalid responses.
     */
    fun deleteProfile(context: Context, profile: MDMProfile?) {
        AdminRepository.getInstance()
            .deleteProfile2(
                context,
                profile?.profileId,
                object : ResponseListener {
                    // On a transport error only the dialog is dismissed; no LiveData changes, so
                    // observers get no loader or removal signal.
                    override fun onErrorRecieved() {
                        LoadingDialogFragment.newInstance(false).dismiss()
                    }

                    override fun onResponseRecieved(response: Response<*>?) {
                        LoadingDialogFragment.newInstance(false).dismiss()
                        isStopHorizontalLoader.setValue(true)
                        val commonResponse = response?.body() as CommonResponse
                        if (Util.processDefaultResponse(context, "post", commonResponse)) {
                            ToastUtils.showToast(
                                context,
                                R.drawable.ic_toast_delete_outline,
                                R.color.success_toast_bg,
                                commonResponse.message,
                                0
                            )
                            // Runs only on a valid response, so the caller removes the row then.
                            mdmProfile.setValue(profile!!)
                            isRemoveProfile.setValue(true)
                        } else {
                            ToastUtils.showToast(
                                context,
                                R.drawable.ic_toast_delete_outline,
                                R.color.error_container_color,
                                commonResponse.message,
                                0
                            )
                        }
                    }
                }
            )
    }

    /**
     * Detail-screen delete: on a valid response the profile is also removed from the local store.
     * The result then goes to the tablet or phone flags depending on the layout.
     */
    fun deleteProfileFromProfileDetail(context: Context, profile: MDMProfile?) {
        AdminRepository.getInstance()
            .deleteProfile2(
                context,
                profile?.profileId,
                object : ResponseListener {
                    override fun onErrorRecieved() {
                        LoadingDialogFragment.newInstance(false).dismiss()
                    }

                    override fun onResponseRecieved(response: Response<*>?) {
                        LoadingDialogFragment.newInstance(false).dismiss()
                        val commonResponse = response?.body() as CommonResponse
                        if (Util.processDefaultResponse(context, "post", commonResponse)) {
                            AdminRepository.getInstance().deleteMdmProfile(context, profile)
                            ToastUtils.showToast(
                                context,
                                R.drawable.ic_toast_delete_outline,
                                R.color.success_toast_bg,
                                commonResponse.message,
                                0
                            )
                            // On a tablet layout the deleted profile and isDeleteProfile are
                            // posted. On a phone the profile is packed into an Intent posted
                            // through isSetIntent, followed by isRemoveProfile.
                            if(ZohoOneUtils.isTabletLayout(context)){
                                mdmProfile.setValue(profile!!)
                                isDeleteProfile.setValue(true)
                            }else {
                                val intent = Intent()
                                // The extra is the JSON of the profile argument.
                                intent.putExtra("profiles", Gson().toJson(profile))
                                isSetIntent.setValue(intent)
                                isRemoveProfile.setValue(true)
                            }
                        } else {
                            ToastUtils.showToast(
                                context,
                                R.drawable.ic_toast_delete_outline,
                                R.color.error_container_color,
                                commonResponse.message,
                                0
                            )
                        }
                    }
                }
            )
    }

    /**
     * With deviceId set, it requests profile info for that device at the current page. Otherwise
     * it requests the general profile details with a null query. Both calls pass this as the
     * listener.
     */
    fun fetch(context: Context?) {
        if (deviceId.getValue() != null) {
            AdminRepository.getInstance()
                .fetchMdmProfileInfo(
                    context,
                    deviceId.getValue() as String?,
                    page.getValue() as Int,
                    this
                )
        } else {
            AdminRepository.getInstance()
                .fetchProfileDetails(
                    context,
                    page.getValue() as Int,
                    null,
                    this
                )
        }
    }

    /**
     * Profile search for a device: deviceId must be non-null because of the cast, and the current
     * page and query are sent as they are.
     */
    fun fetchProfile(context: Context) {
        AdminRepository.getInstance()
            .fetchProfile(
                context,
                deviceId.getValue() as String,
                page.getValue() as Int,
                query.getValue() as String?,
                this
            )
    }

    /**
     * Shows a success or error toast using the server message, then posts isSuccess as true or
     * false so the observer can tell the two outcomes apart.
     */
    override fun onAssociateResponse(context: Context, associateResponse: MDMSuccessResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(context, "get", associateResponse)) {
            ToastUtils.showToast(
                context,
                R.drawable.toast_associate_profile, 
                R.color.success_toast_bg, 
                associateResponse.message, 
                0
            );
            isSuccess.setValue(true)
        } else {
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad, 
                R.color.error_container_color, 
                associateResponse.message, 
                0
            );
            isSuccess.setValue(false)
        }
    }

    /**
     * Errors stop loaders, shimmer and refreshing, and show the empty state.
     */
    override fun onError(error: Throwable?) {
        isStopHorizontalLoader.setValue(true)
        isStopShimmer.setValue(true)
        isRefreshing.setValue(false)
        isStopLoading.setValue(true)
        // Unlike the success callbacks, no callingClass check is made here, so any failed request
        // sets these flags on whichever screen observes them.
        isEmptyState.setValue(true)
    }

    /**
     * Applies only when callingClass is DeviceDetailFragment. The paging and loader flags are set
     * before the validity check, as in setMDMProfileResponse.
     */
    override fun onProfileInfoForDeviceResponse(
        context: Context,
        response: ProfileInfoForDeviceResponse
    ) {
        if (DeviceDetailFragment::class.simpleName.equals(callingClass.getValue() as String?)) {
            hasMore.setValue(response.isHasMore)
            isRefreshing.setValue(false)
            isStopShimmer.setValue(true)
            isStopLoading.setValue(true)
            if (Util.processDefaultResponse(context, "get", response)) {
                profileForDevice.setValue(response.profiles)
                isSuccessProfileInfoDeviceRes.setValue(true)
                // The device's profiles are saved without first clearing the store, whatever the
                // page, unlike the list path that clears it on page 1.
                if(profileForDevice.getValue() != null){
                    AdminRepository.getInstance().saveProfiles2(context, profileForDevice.getValue() as MutableList<MDMProfile>)
                }
            } else {
                ToastUtils.showToast(
                    context, 
                    R.drawable.toast_sad, 
                    R.color.error_container_color,
                    context.getString(R.string.common_zo_something_went_wrong),
                    0
                );
                isEmptyState.setValue(true)
            }
            // Posted in both the valid and invalid branches, so the observer hears about every
            // accepted device-detail response.
            mdmResponseListener.setValue(true)
        }
    }

    /**
     * Routing for example: isAssociateProfile null or false goes to setMDMProfileResponse with
     * saving enabled, and true goes to handleProfileResponse. The cast assumes the response is
     * always an MDMProfileResponse.
     */
    override fun onProfileResponse(context: Context, response: Any?) {
        val profileResponse = response as MDMProfileResponse
        if(isAssociateProfile.getValue() != null){
            if(isAssociateProfile.getValue() as Boolean){
                handleProfileResponse(context,profileResponse)
            }else{
                setMDMProfileResponse(context, profileResponse, true)
            }
        }else{
            setMDMProfileResponse(context, profileResponse, true)
        }

    }

    /**
     * List-screen publish: only a valid response changes the profile, posts it with
     * isPublishProfile, saves it locally and shows the success toast.
     */
    fun publishProfile(context:Context, profile:MDMProfile){
        AdminRepository.getInstance().publishProfile2(context, profile.profileId, object  :
                ResponseListener {
            override fun onErrorRecieved() {
                LoadingDialogFragment.newInstance(false).dismiss()
            }

            override fun onResponseRecieved(response: Response<*>?) {
                LoadingDialogFragment.newInstance(false).dismiss()
                isStopHorizontalLoader.setValue(true)
                val commonResponse = response?.body() as CommonResponse
                if (Util.processDefaultResponse(context, "post", commonResponse)) {
                    // The passed object is changed in place, so any list that holds the same
                    // reference sees the new status before the observer runs.
                    profile.profileStatus = 0
                    mdmProfile.setValue(profile)
                    isPublishProfile.setValue(true)
                    AdminRepository.getInstance().saveMdmProfiles(context, profile)
                    ToastUtils.showToast(
                        context,
                        R.drawable.ic_toast_publish_profile,
                        R.color.success_toast_bg,
                        commonResponse.message,
                        0
                    )

                }else{
                    ToastUtils.showToast(
                        context,
                        R.drawable.ic_toast_publish_profile,
                        R.color.error_container_color,
                        commonResponse.message,
                        0
                    )
                }
            }

        })
    }

    /**
     * Detail-screen publish: the status change and local save happen only on a valid response. The
     * Intent and isPublishProfile below are posted after both outcomes.
     */
    fun publishProfileFromProfileDetail(context:Context, profile:MDMProfile?){
        AdminRepository.getInstance().publishProfile2(context, profile?.profileId, object  :
                ResponseListener {
            override fun onErrorRecieved() {
                LoadingDialogFragment.newInstance(false).dismiss()
            }

            override fun onResponseRecieved(response: Response<*>?) {
                LoadingDialogFragment.newInstance(false).dismiss()
                val commonResponse = response?.body() as CommonResponse
                if (Util.processDefaultResponse(context, "post", commonResponse)) {
                    profile?.profileStatus = 0
                    AdminRepository.getInstance().saveMdmProfiles(context, profile)
                    // The profile and isTabletHandlingForProfiles are posted only on a tablet
                    // layout; phones rely on the Intent posted below.
                    if (ZohoOneUtils.isTabletLayout(context)) {
                        mdmProfile.setValue(profile!!)
                        isTabletHandlingForProfiles.setValue(true)
                    }
                    ToastUtils.showToast(
                        context,
                        R.drawable.ic_toast_publish_profile,
                        R.color.success_toast_bg,
                        commonResponse.message,
                        0
                    )

                }else{
                    ToastUtils.showToast(
                        context,
                        R.drawable.ic_toast_publish_profile,
                        R.color.error_container_color,
                        commonResponse.message,
                        0
                    )
                }
                // Runs after both branches, so an invalid response also posts the profile's JSON
                // and isPublishProfile true.
                val intent = Intent()
                intent.putExtra("profiles", Gson().toJson(profile))
                isSetIntent.setValue(intent)
                isPublishProfile.setValue(true)
            }

        })
    }

    /**
     * Fills the detail header from profile. context must be non-null because of the !!. If profile
     * is null, the version argument becomes the text "null" through toString on a null value.
     */
    fun setDataForProfile(context:Context?, binding: FragmentProfileDetailBinding,profile:MDMProfile?){
        profileName.setValue(profile?.profileName)
        platformTypeAndVersion.setValue((String.format(context?.getString(R.string.android_zo_mdm_platform_version,
            profile?.platformType, profile?.profileVersion.toString())!!)))

        // Loads the user image into the binding's image view from the profile's name, user and
        // zuid.
        ZohoOneUtils.loadUserImage(context,profile?.profileName, profile?.user,binding.userDetailImage,
            profile?.user?.zuid, false)
    }

    /**
     * Expects the simpleName of the host screen, since the callbacks compare against
     * Class.simpleName values.
     */
    fun setCallingClass(className: String?) {
        callingClass.setValue(className)
    }

    /**
     * Setting this decides which request fetch sends and supplies the id for addProfiles and
     * fetchProfile.
     */
    fun setDeviceId(id: String?) {
        deviceId.setValue(id)
    }

    /**
     * Only stores the value; no request reads platformType.
     */
    fun setPlatformType(type: String?) {
        platformType.setValue(type)
    }
}
