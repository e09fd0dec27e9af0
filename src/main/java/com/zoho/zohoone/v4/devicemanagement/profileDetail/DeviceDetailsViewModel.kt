/*
 * Backs a screen that shows one managed device and sends remote actions to it, publishing
 * everything the view needs through LiveData fields. Detail data arrives two ways: setData reads
 * the device already held by AdminRepository and fills the header fields at once, while
 * fetchDeviceDetail asks the repository to load it and gets the answer through
 * onMDMDeviceDetailResponse or onError, because this class is itself the response listener. Each
 * action method builds a confirmation dialog or text-entry popup and stores it in dialog or
 * editTextPopup for the view to show. Confirming calls the matching repository request, and the
 * reply shows a success or error toast chosen by Util.processDefaultResponse. setValue is used
 * from the UI paths, so those methods must run on the main thread.
 */
package com.zoho.zohoone.v4.devicemanagement.profileDetail

import android.content.Context
import android.text.InputType
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import com.zoho.welvevel.admin.models.response.MDMDevices
import androidx.lifecycle.ViewModel

import app.admin.AdminRepository
import app.analytics.DeviceDetailEvents
import app.ui.popup.ToastUtils

import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.listener.response.DeviceDetailResponseListener
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.MyTabs
import com.zoho.welvevel.admin.models.response.ActiveDevice
import com.zoho.welvevel.admin.models.response.MDMDeviceDetailResponse
import com.zoho.welvevel.admin.models.response.SupportedActions
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.DeviceFragment.Filter
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.FragmentDeviceDetailFragmentBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.launcher.EditTextPopup
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.MessagePopUpListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment

import retrofit2.Response

/**
 * Implementing DeviceDetailResponseListener lets fetchDeviceDetail pass this instance as the
 * callback target, so results land in the LiveData fields below.
 */
class DeviceDetailsViewModel : ViewModel(), DeviceDetailResponseListener {
    /**
     * deviceName, mdmUserMail, devicePlatformType and serialNumber are filled only by setData,
     * from the repository's held device.
     */
    var deviceName = MutableLiveData<String>()
    var mdmUserMail = MutableLiveData<String>()
    var devicePlatformType = MutableLiveData<String>()
    var serialNumber = MutableLiveData<String>()
    /**
     * Replaced only when a fetched response passes Util.processDefaultResponse; a rejected
     * response leaves the previous device in place.
     */
    var mdmDevices = MutableLiveData<MDMDevices>()
    /**
     * A fresh dialog is stored on every popup call, replacing the old one. Only the corporate wipe
     * flow resets it to null.
     */
    var dialog = MutableLiveData<NewAlertDialog?>()
    var editTextPopup = MutableLiveData<EditTextPopup?>()
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Set true on both success and error, so it marks that a detail request has finished, whatever
     * the result.
     */
    var isSetVisibility = MutableLiveData<Boolean>()
    /**
     * isSetDeviceDetail and isSetDeviceInfoFragment are set together, right after mdmDevices, and
     * only for an accepted response.
     */
    var isSetDeviceDetail = MutableLiveData<Boolean>()
    var deviceId: String? = null
    var deviceType: Filter? = null
    var isSetDeviceInfoFragment = MutableLiveData<Boolean>()

    /**
     * Returns at once. The result comes later through onMDMDeviceDetailResponse or onError. The
     * deviceId parameter shadows the field of the same name and does not update it.
     */
    fun fetchDeviceDetail(context: Context?, deviceId: String?) {
        val adminRepository = AdminRepository.getInstance()
        adminRepository.fetchDeviceDetail(context, deviceId, this)
    }

    /**
     * isSetVisibility is set before the response check, so the view updates even when the response
     * is rejected. The "get" argument is passed to the shared response check; on false nothing
     * else changes here.
     */
    override fun onMDMDeviceDetailResponse(context: Context, response: MDMDeviceDetailResponse) {
        isSetVisibility.setValue(true)
        if (Util.processDefaultResponse(context, "get", response)) {
            mdmDevices.setValue(response.devices)
            isSetDeviceDetail.setValue(true)
            isSetDeviceInfoFragment.setValue(true)
        }
    }

    /**
     * postValue, unlike setValue, may be called from any thread; the value reaches observers later
     * on the main thread.
     */
    override fun onError(error: Throwable?) {
        isSetVisibility.postValue(true)
    }

    /**
     * Reads the device synchronously from the repository rather than over the network, so it only
     * shows what the repository already holds for deviceId. A null context makes the platform line
     * throw, because of the !! after getString.
     */
    fun setData(
        context: Context?,
        binding: FragmentDeviceDetailFragmentBinding,
        deviceId: String?
    ) {
        val adminRepository = AdminRepository.getInstance()
        val device = adminRepository.getDevice(context, deviceId)
        val platformType = device.platformType
        val osVersion = device.osVersion
        // getString fills the platform string resource with platformType and osVersion, for
        // example a platform and a version number inserted into the localized pattern.
        val devicePlatformInfo =
            String.format(context?.getString(R.string.android_zo_mdm_platform_version, platformType, osVersion)!!)

        val deviceSerialNumber = device.serialNumber

        deviceName.setValue(device.deviceName)
        mdmUserMail.setValue(device.user?.mdmUserMail)
        devicePlatformType.setValue(devicePlatformInfo)
        serialNumber.setValue(ZohoOneUtils.nonEmptyOrDash(deviceSerialNumber))

        // Draws the user's picture into the binding's image view, using the device name, the user
        // object and its zuid. The user fields are read with ?., so a device with no user passes
        // nulls here.
        ZohoOneUtils.loadUserImage(
            context,
            device.deviceName,
            device.user,
            binding.userDetailImage,
            device.user?.zuid,
            false
        )
    }


    /**
     * Matching is exact and case-sensitive on the action string. "remoteLock" gives
     * R.drawable.remote_lock, but "RemoteLock" or any unlisted action gives -1, so callers must
     * check for -1 before using the result as a drawable id.
     */
    fun getAsset(action: SupportedActions): Int {
        // Icon for a supported device action, or -1 when none matches
        when (action.action) {
            "more" -> return R.drawable.more_tab
            "remoteLock" -> return R.drawable.remote_lock
            "enableLostMode" -> return R.drawable.enable_lost_mode
            "disableLostMode" -> return R.drawable.ic_disable_lost_mode
            "remoteAlarm" -> return R.drawable.remote_alarm
            "corporateWipe" -> return R.drawable.corporate_wipe
            "completeWipe" -> return R.drawable.complete_wipe
            "resetPasscode" -> return R.drawable.reset_password
            "clearPasscode" -> return R.drawable.clear_password
            "assign" -> return R.drawable.assign_device
            "reassign" -> return R.drawable.reassign_device
            else -> return -1
        }
    }

    /**
     * Shows a confirmation dialog, then asks the repository to lock the device once the user
     * confirms. The context is dereferenced with !!, so it must be non-null. Cancelling does
     * nothing.
     */
    fun showRemoteLockPopup(context: Context?, deviceId: String?) {
        val dialog = NewAlertDialog.Companion.createDeleteDialog(
            R.drawable.alert_warning,
            context!!.getString(R.string.common_zo_mdm_remote_lock),
            context.getString(R.string.common_zo_cancel),
            context.getString(R.string.common_zo_lock),
            context.getString(R.string.common_zo_mdm_remote_lock_desc),
            null
        )
        // The dialog is published before its click listener is attached. Both calls run on the
        // same object in one main-thread pass, so the view sees the listener by the time the user
        // can tap.
        this.dialog.setValue(dialog)
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String?) {
                AdminRepository.getInstance()
                    .lockDeviceRemotely(context, deviceId, object : ResponseListener {
                        override fun onResponseRecieved(response: Response<*>?) {
                            // The target type is non-null, so this cast throws if the response or
                            // its body is null.
                            val commonResponse = response?.body() as CommonResponse
                            // The "post" check decides the toast colour. Both toasts use the same
                            // remote-lock icon and the server's message, and only the success path
                            // logs the analytics event.
                            if (Util.processDefaultResponse(context, "post", commonResponse)) {
                                AppticsHelper.logEvent(DeviceDetailEvents.remoteLockSuccess)
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_remote_lock,
                                    R.color.success_toast_bg,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            } else {
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_remote_lock,
                                    R.color.error_container_color,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }

                        // A failed request shows nothing and leaves the dialog value as it was.
                        override fun onErrorRecieved() {
                        }
                    })
            }

            override fun onAlertDialogCancelClicked() {
            }
        })
    }

    /**
     * Same confirm-then-request flow as the remote lock, calling triggerRemoteAlarm and using the
     * alarm icon and alarm analytics event.
     */
    fun showRemoteAlarm(context: Context?, deviceId: String?) {
        val dialog = NewAlertDialog.Companion.createDeleteDialog(
            R.drawable.alert_warning,
            context!!.getString(R.string.common_zo_mdm_remote_alarm),
            context.getString(R.string.common_zo_cancel),
            context.getString(R.string.common_zo_mdm_sound_alarm),
            context.getString(R.string.common_zo_mdm_remote_alarm_desc),
            null
        )
        this.dialog.setValue(dialog)
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String?) {
                AdminRepository.getInstance()
                    .triggerRemoteAlarm(context, deviceId, object : ResponseListener {
                        override fun onResponseRecieved(response: Response<*>?) {
                            val commonResponse = response?.body() as CommonResponse
                            if (Util.processDefaultResponse(context, "post", commonResponse)) {
                                AppticsHelper.logEvent(DeviceDetailEvents.remoteAlarmSuccess)
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_remote_alarm,
                                    R.color.success_toast_bg,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            } else {
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_remote_alarm,
                                    R.color.error_container_color,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }

                        override fun onErrorRecieved() {
                        }
                    })
            }

            override fun onAlertDialogCancelClicked() {
            }
        })
    }

    /**
     * Unlike the other popups, this flow clears the dialog value on both confirm and cancel, so
     * observers see null once the user answers.
     */
    fun showCorporateWipPopup(context: Context?, deviceId: String?) {
        val dialog = NewAlertDialog.Companion.createDeleteDialog(
            R.drawable.alert_warning,
            context!!.getString(R.string.common_zo_mdm_corporate_wipe),
            context.getString(R.string.common_zo_cancel),
            context.getString(R.string.common_zo_mdm_wipe_device),
            context.getString(R.string.common_zo_mdm_corporateWipe_desc),
            null
        )
        this.dialog.setValue(dialog)
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String?) {
                // The this@ label is needed here. Inside the listener, a bare dialog would name
                // the local NewAlertDialog, not the LiveData field.
                this@DeviceDetailsViewModel.dialog.setValue(null)
                // The dialog is cleared before the request starts, so the reply toast appears with
                // no dialog stored.
                AdminRepository.getInstance()
                    .corporateWipe(context, deviceId, "corporate", object : ResponseListener {
                        override fun onResponseRecieved(response: Response<*>?) {
                            val commonResponse = response?.body() as CommonResponse
                            if (Util.processDefaultResponse(context, "post", commonResponse)) {
                                AppticsHelper.logEvent(DeviceDetailEvents.corporateWipeSuccess)
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_corporate_wipe,
                                    R.color.success_toast_bg,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            } else {
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_corporate_wipe,
                                    R.color.error_container_color,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }

                        override fun onErrorRecieved() {
                        }
                    })
            }

            override fun onAlertDialogCancelClicked() {
                this@DeviceDetailsViewModel.dialog.setValue(null)
            }
        })
    }

    /**
     * Same flow as the corporate wipe, except the dialog value is not cleared and no analytics
     * event is logged on success.
     */
    fun showCompletewipePopup(context: Context?, deviceId: String?) {
        val dialog = NewAlertDialog.Companion.createDeleteDialog(
            R.drawable.alert_warning,
            context!!.getString(R.string.common_zo_mdm_complete_wipe),
            context.getString(R.string.common_zo_cancel),
            context.getString(R.string.common_zo_mdm_wipe_device),
            context.getString(R.string.common_zo_mdm_complete_wipe_desc),
            null
        )
        this.dialog.setValue(dialog)
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String?) {
                AdminRepository.getInstance()
                    .corporateWipe(context, deviceId, "complete", object : ResponseListener {
                        override fun onResponseRecieved(response: Response<*>?) {
                            // response!! throws a NullPointerException for a null response, and
                            // the cast then fails on a null body.
                            val commonResponse = response!!.body() as CommonResponse
                            if (Util.processDefaultResponse(context, "post", commonResponse)) {
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_complete_wipe,
                                    R.color.success_toast_bg,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            } else {
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_complete_wipe,
                                    R.color.error_container_color,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }

                        override fun onErrorRecieved() {
                        }
                    })
            }

            override fun onAlertDialogCancelClicked() {
            }
        })
    }

    /**
     * Confirming goes to disableLostMode, which also reloads the device detail after success.
     * Cancelling does nothing.
     */
    fun showDisableLostModePopup(context: Context?, deviceId: String?) {
        val dialog = NewAlertDialog.Companion.createDeleteDialog(
            R.drawable.alert_warning,
            context!!.getString(R.string.android_zo_alert_mdm_disable_lostMode),
            context.getString(R.string.common_zo_cancel),
            context.getString(R.string.common_zo_disable),
            context.getString(R.string.common_zo_mdm_disableLostMode_desc),
            null
        )
        this.dialog.setValue(dialog)
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String?) {
                disableLostMode(context, deviceId)
            }

            override fun onAlertDialogCancelClicked() {
            }
        })
    }

    /**
     * Sends resetPasscode with a null passcode and true as the boolean argument.
     * resetPasscodePopup sends the typed passcode with false instead.
     */
    fun clearPasscodePopup(context: Context?, deviceId: String?) {
        val dialog = NewAlertDialog.Companion.createDeleteDialog(
            R.drawable.alert_warning,
            context!!.getString(R.string.common_zo_clear_passcode),
            context.getString(R.string.common_zo_cancel),
            context.getString(R.string.common_zo_clear),
            context.getString(R.string.common_zo_mdm_clear_passcode_desc),
            null
        )
        this.dialog.setValue(dialog)
        dialog.setAlertDialogClickListener(object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(message: String?) {
                AdminRepository.getInstance()
                    .resetPasscode(context, deviceId, null, true, object : ResponseListener {
                        override fun onResponseRecieved(response: Response<*>?) {
                            val commonResponse = response!!.body() as CommonResponse
                            if (Util.processDefaultResponse(context, "post", commonResponse)) {
                                AppticsHelper.logEvent(DeviceDetailEvents.clearPasscodeSuccess)
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_clear_password,
                                    R.color.success_toast_bg,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            } else {
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.toast_clear_password,
                                    R.color.error_container_color,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }

                        override fun onErrorRecieved() {
                        }
                    })
            }

            override fun onAlertDialogCancelClicked() {
            }
        })
    }

    /**
     * Uses a text-entry popup instead of a confirmation dialog. Of the listener's callbacks, only
     * the three-argument onDoneClicked does anything.
     */
    fun resetPasscodePopup(context: Context?, deviceId: String?) {
        val alert = object : MessagePopUpListener {
            override fun onDoneClicked(id: Int, appId: String) {}

            // The passcode the popup delivers is forwarded as given; nothing here checks it for
            // null or empty. The appId and myTabs arguments are ignored.
            override fun onDoneClicked(appId: Int, passcode: String?, myTabs: MyTabs?) {
                AdminRepository.getInstance()
                    .resetPasscode(context, deviceId, passcode, false, object : ResponseListener {
                        override fun onResponseRecieved(response: Response<*>?) {
                            // As in the other passcode flow, a null response or body throws here
                            // before any toast is shown.
                            val commonResponse = response!!.body() as CommonResponse
                            if (Util.processDefaultResponse(context, "post", commonResponse)) {
                                AppticsHelper.logEvent(DeviceDetailEvents.resetPasscodeSuccess)
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.reset_password,
                                    R.color.success_toast_bg,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            } else {
                                ToastUtils.showToast(
                                    context,
                                    R.drawable.reset_password,
                                    R.color.error_container_color,
                                    commonResponse.message,
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }

                        override fun onErrorRecieved() {
                        }
                    })
            }

            override fun onCancelClicked(appId: Int) {}
        }

        // The popup is published through editTextPopup for the view to show. Its input uses the
        // password variation and id 0, which the callbacks ignore.
        editTextPopup.setValue(EditTextPopup.newInstance(context!!, 0, alert,
            context.getString(R.string.common_zo_mdm_devices_resetPasscode),
            InputType.TYPE_TEXT_VARIATION_PASSWORD,
            context.getString(R.string.common_zo_mdm_reset_passcode_desc),
            context.getString(R.string.common_zo_confirm)
        ))
    }

    /**
     * Called directly when the lost-mode dialog is confirmed. It sets isLoading before the
     * request, then shows a toast for the reply.
     */
    fun disableLostMode(context: Context?, deviceId: String?) {
        isLoading.setValue(true)
        AdminRepository.getInstance().disableLostMode2(context, deviceId,
            object : ResponseListener {
                override fun onResponseRecieved(response: Response<*>?) {
                    LoadingDialogFragment.newInstance(false).dismiss()
                    // With ?. and a cast to a non-null type, a null response or body throws here
                    // rather than reaching the toast.
                    val commonResponse = response?.body() as CommonResponse
                    if (Util.processDefaultResponse(context, "post", commonResponse)) {
                        ToastUtils.showToast(
                            context,
                            R.drawable.toast_disable_lost_mode,
                            R.color.success_toast_bg,
                            commonResponse.message,
                            Toast.LENGTH_SHORT
                        )
                        AppticsHelper.logEvent(DeviceDetailEvents.disableLostModeSuccess)
                        // After a successful disable, the detail is fetched again, so mdmDevices
                        // and the visibility flags update through onMDMDeviceDetailResponse. A
                        // rejected reply skips this refresh.
                        fetchDeviceDetail(context, deviceId)
                    } else {
                        ToastUtils.showToast(
                            context,
                            R.drawable.toast_disable_lost_mode,
                            R.color.error_container_color,
                            commonResponse.message,
                            Toast.LENGTH_SHORT
                        )
                    }
                }

                // On a failed request only the loading-dialog call runs: no toast, no refresh, and
                // isLoading is left as set.
                override fun onErrorRecieved() {
                    LoadingDialogFragment.newInstance(false).dismiss()
                }
            })

    }
}
