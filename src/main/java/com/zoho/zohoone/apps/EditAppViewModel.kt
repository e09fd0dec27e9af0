/*
 * Backs an app-editing screen: it holds the pending name, description, icon and logo choices in
 * LiveData, sends them through AdminRepository, and receives the results as the repository's
 * response listener. Each request sets isLoadingEnable, and each successful callback updates the
 * cached app account and raises a boolean LiveData flag for the UI to observe. When details and a
 * logo or icon are sent together, isParallelApi is set true, and each successful response
 * increments count and raises a third-party flag instead of the single-result flag. Callers must
 * set the change flags, count and pending values before starting an upload.
 */
package com.zoho.zohoone.apps

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import app.util3.AppUtils
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.listener.response.CustomAppResponseListener
import com.zoho.welvevel.admin.listener.response.EditAppResponseListener
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.welvevel.admin.models.request.EditApplicationRequest
import com.zoho.welvevel.admin.models.response.CustomAppChangeLogoResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppIconLoader
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.views.LoadingDialogFragment
import gallery.GalleryBitmapHolder
import org.json.JSONException
import org.json.JSONObject

/**
 * Passes itself as the listener to every repository call, so onEditAppDetailResponse,
 * onCustomAppResponse and onError all land here and read the state that the upload methods set
 * beforehand.
 */
class EditAppViewModel : ViewModel(), CustomAppResponseListener, EditAppResponseListener {
    /**
     * Working copy of the account being edited; the success handlers change it in place and then
     * persist it with updateAppAccount.
     */
    val appAccount = MutableLiveData<AppAccount>()
    private val existingAppName = MutableLiveData<String>()
    private val newAppName = MutableLiveData<String>()
    private val newAppDescription = MutableLiveData<String>()
    /**
     * Image URL whose cached entry is cleared after an own-logo upload succeeds, so the icon
     * loader does not keep showing the old image.
     */
    private val cacheImageUrl = MutableLiveData<String>()
    /**
     * Source image for the own-logo upload; its file size is checked before sending.
     */
    private val uri = MutableLiveData<Uri>()
    var isLoadingEnable = MutableLiveData<Boolean>()
    var isEditAppDetailResponse = MutableLiveData<Boolean>()
    var isCustomAppChangeLogoResponse = MutableLiveData<Boolean>()
    /**
     * Read with a cast to Boolean, so this must hold a value before uploadCustomApp,
     * uploadThirdPartyCustomImage or onCustomAppResponse runs; updateIconChangeStatus sets it to
     * false.
     */
    var isIconChanged = MutableLiveData<Boolean>()
    /**
     * Same rule as isIconChanged: it must be set before any upload or logo response reads it.
     */
    var isOwnLogoChanged = MutableLiveData<Boolean>()
    /**
     * Read with !! in every success handler, so it must be set before a response arrives; both
     * upload entry points set it to false first.
     */
    var isParallelApi = MutableLiveData<Boolean>()
    var isThirdPartyEditResponse = MutableLiveData<Boolean>()
    var isThirdPartyChangeLogoResponse = MutableLiveData<Boolean>()
    /**
     * Counts successful responses while isParallelApi is true, e.g. 0 after
     * updateIconChangeStatus, then 2 once both the details and logo calls succeed; it is read with
     * !!, so it must be set before the first increment.
     */
    var count = MutableLiveData<Int>()
    var canShowEditIcon = MutableLiveData<Boolean>()

    fun setUpdatedAppAccount(account: AppAccount) {
        updatedAppAccount.setValue(account)
    }

    /**
     * Holds the newly chosen icon name, colour and logo state; customAppLogoEdit sends these
     * values and handleCustomIconResponse copies them back into appAccount on success.
     */
    val updatedAppAccount = MutableLiveData<AppAccount>()

    fun setNewAppName(appName: String) {
        newAppName.setValue(appName)
    }

    fun setExistingAppName(appName: String) {
        existingAppName.setValue(appName)
    }

    fun setCacheImageUrl(url: String) {
        cacheImageUrl.setValue(url)
    }

    /**
     * Without edit rights, only third-party apps get canShowEditIcon set to false and other apps
     * leave it untouched; with edit rights it follows AccessPermissions.canEditAppLogo.
     */
    fun setAppAccount(account: AppAccount, context: Context) {
        appAccount.setValue(account)
        if (!Util.canEditApps(context)) {
            if (account.isThirdPartyApp) {
                canShowEditIcon.setValue(false)
            }
            return
        }

        canShowEditIcon.setValue(AccessPermissions.canEditAppLogo(account))
    }

    fun setNewAppDescription(des: String) {
        newAppDescription.setValue(des)
    }

    /**
     * Builds the request from the pending name and description at call time, so the setters must
     * run first; the result comes back through onEditAppDetailResponse or onError.
     */
    fun editApplicationDetails(context: Context) {
        val editApplicationRequest: EditApplicationRequest = getEditApplicationRequest()
        isLoadingEnable.setValue(true)
        AdminRepository.getInstance().editApp(
            context,
            appAccount.getValue()
                ?.getAppId(),
            editApplicationRequest,
            this
        )
    }

    // edit application details api response callback
    override fun onEditAppDetailResponse(context: Context, response: CommonResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        handleEditAppResponse(context, response)
    }

    // handle edit application details api response
    private fun handleEditAppResponse(context: Context, appResponse: CommonResponse?) {
        // processDefaultResponse decides success; only then are the local copies changed, so a
        // failed edit leaves appAccount as it was.
        if (Util
                .processDefaultResponse(context, "post", appResponse)
        ) {
            ToastUtils.showToast(
                context,
                R.drawable.toast_smile,
                R.color.success_toast_bg,
                context.getString(R.string.common_zo_applications_editApp_success),
                0
            )
            // Brings the stored name in line with the server before the in-memory account is
            // renamed and saved by updateAppAccount below.
            AdminRepository.getInstance().renameApp(
                context,
                appAccount.getValue()
                    ?.getAppId(),
                newAppName.getValue()
            )
            appAccount.getValue()?.setDisplayName(
                newAppName.getValue()
            )
            // The description is stored only for account type 3, matching
            // getEditApplicationRequest, which sends it only for that type.
            if (appAccount.getValue()
                    ?.getAppAccountType() == 3
            ) {
                AdminRepository.getInstance().updateAppDescription(
                    context,
                    newAppDescription.getValue(),
                    appAccount.getValue()
                        ?.getAppId()
                )
                appAccount.getValue()
                    ?.setDescription(
                        newAppDescription.getValue()
                    )
            }
            AdminRepository.getInstance().updateAppAccount(
                context,
                appAccount.getValue()
            )
            AppIconLoader.getInstance().logoPending = true
            // In single mode the UI sees isEditAppDetailResponse; in parallel mode it sees
            // isThirdPartyEditResponse plus a higher count, so it can wait for the logo or icon
            // response too.
            if (!isParallelApi.getValue()!!) {
                isEditAppDetailResponse.setValue(true)
            } else {
                count.setValue(count.getValue()!! + 1)
                isThirdPartyEditResponse.setValue(true)
            }
        } else if (appResponse != null && appResponse.getMessage() != null && appResponse.getMessage().length > 0) {
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                appResponse.getMessage().toString(),
                0
            )
        } else {
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                context.getString(R.string.android_zo_applications_editApp_failure),
                0
            )
        }
    }

    // prepare edit application request
    fun getEditApplicationRequest(): EditApplicationRequest {
        // Visibility is always sent as true; for example, a type 3 account named "A" renamed to
        // "B" with description "D" sends displayName "B" and description "D", while other types
        // send only the name.
        val appRequest: EditApplicationRequest = EditApplicationRequest()
        val request: EditApplicationRequest.AppAccountRequest = EditApplicationRequest.AppAccountRequest()
        request.setDisplayName(newAppName.getValue())
        request.setAppVisibility(true)
        if (appAccount.getValue()
                ?.getAppAccountType() == 3
        ) {
            request.setDescription(newAppDescription.getValue())
        }
        appRequest.appAccount = request
        return appRequest
    }

    fun setIsIconChanged(isIcon: Boolean) {
        isIconChanged.setValue(isIcon)
    }

    fun setIsOwnLogoChanged(isLogo: Boolean) {
        isOwnLogoChanged.setValue(isLogo)
    }

    fun setImageUri(imageUri: Uri) {
        uri.setValue(imageUri)
    }

    // upload the cropped image as the custom app logo
    fun updateCustomAppOwnLogo(context: Context) {
        val cropCoordinates: JSONObject = getCroppedImageCoordinates()
        val fileSize: Long = AppUtils.getFileSize(uri.getValue(), context)
        // When getFileSize reports more than 2, nothing is uploaded and isParallelApi is reset to
        // false, so a details request sent right after this call reports through the single-result
        // flag.
        if (fileSize > 2) {
            isParallelApi.setValue(false)
            ToastUtils.showToast(
                context,
                R.drawable.toast_sad,
                R.color.error_container_color,
                context.getString(R.string.common_zo_file_size_alert),
                0
            )
        } else {
            isLoadingEnable.setValue(true)
            AdminRepository.getInstance().createCustomApp(
                context, appAccount.getValue()
                    ?.getAppId(), cropCoordinates, uri.getValue(), this
            )
        }
    }

    // get cropped image coordinates
    fun getCroppedImageCoordinates(): JSONObject {
        // Copies the six crop values from the holder's map into JSON; if put throws, the exception
        // is recorded and the partly filled object is still returned.
        val imageBitMap =
            GalleryBitmapHolder.getInstance()
                .getCropCoordinates()
        val cropCoordinates = JSONObject()
        try {
            cropCoordinates.put("x", imageBitMap["x"])
            cropCoordinates.put("y", imageBitMap["y"])
            cropCoordinates.put("x2", imageBitMap["x2"])
            cropCoordinates.put("y2", imageBitMap["y2"])
            cropCoordinates.put("w", imageBitMap["w"])
            cropCoordinates.put("h", imageBitMap["h"])
        } catch (e: JSONException) {
            AppticsHelper.recordException(e)
        }
        return cropCoordinates
    }

    // get cropped bitmap
    fun getCroppedImage(photoFetchCallback: ImageLoadingLibrary.PhotoFetchCallback) {
        // Gives the callback the cropped bitmap, or PHOTO_FETCH_FAILED with an attached trace when
        // the holder has none.
        val bitmap: Bitmap? = GalleryBitmapHolder.getInstance()
            .getCroppedBitmap()
        if (bitmap != null) {
            photoFetchCallback.photoFetchComplete(bitmap, false)
        } else {
            val errorCode: ImageErrorCodes = ImageErrorCodes.PHOTO_FETCH_FAILED
            errorCode.setTrace(Exception(errorCode.getName()))
            photoFetchCallback.photoFetchFailed(errorCode)
        }
    }

    // custom application change logo api response
    override fun onCustomAppResponse(context: Context, appResponse: CustomAppChangeLogoResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        // The icon check wins when both flags are true, and if neither is set the response is
        // ignored after the dialog dismissal.
        if (isIconChanged.getValue() as Boolean) {
            handleCustomIconResponse(context, appResponse)
        } else if (isOwnLogoChanged.getValue() as Boolean) {
            handleCustomAppOwnLogoResponse(context, appResponse)
        }
    }

    // handle custom icon response
    private fun handleCustomIconResponse(context: Context, appResponse: CustomAppChangeLogoResponse) {
        if (Util
                .processDefaultResponse(context, "post", appResponse)
        ) {
            ToastUtils.showToast(
                context, R.drawable.toast_smile,
                R.color.success_toast_bg, context.getString(R.string.common_zo_edit_customApp_success),
                0
            )
            LoadingDialogFragment.newInstance(false).dismiss()
            // Copies the chosen icon name, colour and logo state into appAccount, then persists
            // both the app account and the user app account.
            appAccount.getValue()
                ?.setCustomIconName(
                    updatedAppAccount.getValue()
                        ?.getCustomIconName()
                )
            appAccount.getValue()
                ?.setCustomIconColor(
                    updatedAppAccount.getValue()
                        ?.getCustomIconColor()
                )
            appAccount.getValue()
                ?.setLogoExists(
                    updatedAppAccount.getValue()
                        ?.getLogoExists()
                )
            AdminRepository.getInstance().updateAppAccount(
                context,
                appAccount.getValue()
            )
            updateUserAppAccount(context)
            AppIconLoader.getInstance().iconPending = true
            if (!isParallelApi.getValue()!!) {
                isCustomAppChangeLogoResponse.setValue(true)
            } else {
                count.setValue(count.getValue()!! + 1)
                isThirdPartyChangeLogoResponse.setValue(true)
            }
        } else {
            // Even on failure the current, unchanged appAccount is saved again before the error
            // toast.
            AdminRepository.getInstance().updateAppAccount(
                context,
                appAccount.getValue()
            )
            ToastUtils.showToast(
                context, R.drawable.toast_sad,
                R.color.error_container_color,
                context.getString(R.string.android_zo_applications_edit_customApp_failure),
                0
            )
            LoadingDialogFragment.newInstance(false).dismiss()
        }
    }

    /**
     * Resets every flag that the upload and response paths read with a cast or !!, and starts
     * count at 0 for a new parallel round.
     */
    fun updateIconChangeStatus() {
        isIconChanged.setValue(false)
        isOwnLogoChanged.setValue(false)
        isParallelApi.setValue(false)
        count.setValue(0)
    }

    // copy the updated icon details to the stored user app account
    private fun updateUserAppAccount(context: Context) {
        // Assumes appAccount is set; the user copy is updated and saved only if the repository has
        // one.
        val userAppAccount: UserAppAccount? = AdminRepository.getInstance().getUserAppAccount(
            context,
            appAccount.getValue()!!
                .getAppId()
        )
        if (userAppAccount != null) {
            userAppAccount.setCustomIconName(
                updatedAppAccount.getValue()
                    ?.getCustomIconName()
            )
            userAppAccount.setCustomIconColor(
                updatedAppAccount.getValue()
                    ?.getCustomIconColor()
            )
            userAppAccount.setLogoExists(
                updatedAppAccount.getValue()
                    ?.getLogoExists()
            )
            AdminRepository.getInstance().saveUserAppAccount(context, userAppAccount)
        }
    }

    // handle custom application logo response
    private fun handleCustomAppOwnLogoResponse(
        context: Context,
        appResponse: CustomAppChangeLogoResponse
    ) {
        if (Util
                .processDefaultResponse(context, "post", appResponse)
        ) {
            ToastUtils.showToast(
                context, R.drawable.toast_smile,
                R.color.success_toast_bg, context.getString(R.string.common_zo_edit_customApp_success),
                0
            )
            // Marks the logo as present on both the app account and the user app account, then
            // clears the cached image so it will be reloaded.
            appAccount.getValue()
                ?.setLogoExists(true)
            val userAppAccount: UserAppAccount? = AdminRepository.getInstance().getUserAppAccount(
                context,
                appAccount.getValue()!!
                    .getAppId()
            )
            if (userAppAccount != null) {
                userAppAccount.setLogoExists(true)
                AdminRepository.getInstance().saveUserAppAccount(context, userAppAccount)
            }
            AdminRepository.getInstance().updateAppAccount(
                context,
                appAccount.getValue()
            )
            AppIconLoader.getInstance().clearIconCache(context, cacheImageUrl.getValue())
            AppIconLoader.getInstance().iconPending = true
            if (!isParallelApi.getValue()!!) {
                isCustomAppChangeLogoResponse.setValue(true)
            } else {
                count.setValue(count.getValue()!! + 1)
                isThirdPartyChangeLogoResponse.setValue(true)
            }
        } else {
            ToastUtils.showToast(
                context, R.drawable.toast_sad,
                R.color.error_container_color,
                context.getString(R.string.android_zo_applications_edit_customApp_failure),
                0
            )
        }
    }

    /**
     * Sends either the icon or the own logo, never both, with icon taking priority; if neither
     * changed, it only shows a toast.
     */
    fun uploadCustomApp(context: Context, imageLoadingLibrary: ImageLoadingLibrary) {
        isParallelApi.setValue(false)
        if (isIconChanged.getValue() as Boolean) {
            customAppLogoEdit(context)
        } else if (isOwnLogoChanged.getValue() as Boolean) {
            updateCustomAppOwnLogo(context)
        } else {
            ToastUtils.showToast(
                context, R.drawable.toast_sad,
                R.color.error_container_color, context.getString(R.string.android_zo_edit_something),
                0
            )
        }
    }

    /**
     * Clears both pending flags on the icon loader before sending; the handlers set them again on
     * success.
     */
    fun uploadThirdPartyCustomImage(context: Context, imageLoadingLibrary: ImageLoadingLibrary) {
        isParallelApi.setValue(false)
        AppIconLoader.getInstance().logoPending = false
        AppIconLoader.getInstance().iconPending = false
        // newAppDescription must already be set, since it is read with !!; an empty value is
        // replaced by a default sentence before the comparisons below.
        if (newAppDescription.getValue()!!
                .isEmpty()
        ) {
            setNewAppDescription("App is used to make work easier")
        }
        if (isIconChanged.getValue() as Boolean) {
            // For example, with the icon changed and the name changed from "A" to "B", both
            // requests go out in parallel, and count reaches 2 if both succeed.
            if (newAppName.getValue() != appAccount.getValue()
                    ?.getDisplayName() || newAppDescription.getValue() != appAccount.getValue()
                    ?.getDescription()
            ) {
                isParallelApi.setValue(true)
                editApplicationDetails(context)
                customAppLogoEdit(context)
                return
            }
        }
        if (isOwnLogoChanged.getValue() as Boolean) {
            if (newAppName.getValue() != appAccount.getValue()
                    ?.getDisplayName() || newAppDescription.getValue() != appAccount.getValue()
                    ?.getDescription()
            ) {
                isParallelApi.setValue(true)
                // The own-logo call runs before the details call, so if the file is too large,
                // isParallelApi is already false when the details request is sent.
                updateCustomAppOwnLogo(context)
                editApplicationDetails(context)
                return
            }
        }
        // Reached when only one side changed: the icon or logo alone, or otherwise just the
        // details.
        if (isIconChanged.getValue() as Boolean) {
            customAppLogoEdit(context)
        } else if (isOwnLogoChanged.getValue() as Boolean) {
            updateCustomAppOwnLogo(context)
        } else {
            editApplicationDetails(context)
        }
    }

    /**
     * Edit custom change logo
     *
     */
    fun customAppLogoEdit(context: Context?) {
        // Needs updatedAppAccount to hold an icon colour that parses as an integer, because the
        // colour is unwrapped with !! and passed through toInt.
        isLoadingEnable.setValue(true)
        AdminRepository.getInstance().updateCustomApp(
            context,
            updatedAppAccount.getValue()
                ?.getAppId(),
            updatedAppAccount.getValue()
                ?.getCustomIconName(),
            updatedAppAccount.getValue()
                ?.getCustomIconColor()!!.toInt(), this
        )
    }

    // show toast message
    fun showFailureToast(context: Context, errorMessage: String) {
        // Shows the given message in the same error style used by the response handlers.
        ToastUtils.showToast(
            context, R.drawable.toast_sad,
            R.color.error_container_color, errorMessage,
            0
        )
    }

    override fun onError(error: Throwable?) {
        // Uses postValue so the loading flag can be cleared from a thread other than the main
        // thread.
        isLoadingEnable.postValue(false)
    }
}
