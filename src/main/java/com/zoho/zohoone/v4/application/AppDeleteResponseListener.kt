/*
 * Handles the server's reply to an app-account delete started from ApplicationFragment. It shows a
 * success or error toast and, only on success, removes the account from local storage through
 * AdminRepository.
 */
package com.zoho.zohoone.v4.application

import app.admin.AdminRepository
import android.widget.Toast
import app.ui.popup.ToastUtils
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.views.LoadingDialogFragment
import retrofit2.Response

class AppDeleteResponseListener(
    private val fragment: ApplicationFragment,
    private val appAccount: AppAccount
) : ResponseListener {
    override fun onErrorRecieved() {
        LoadingDialogFragment.newInstance(false).dismiss()
        ToastUtils.showMessage(fragment.context, fragment.context?.getString(R.string.common_zo_something_went_wrong))
    }

    override fun onResponseRecieved(response: Response<*>) {
        LoadingDialogFragment.newInstance(false).dismiss()
        // A null body stays null through this nullable cast, but a non-null body of another type
        // throws ClassCastException.
        val commonResponse = response.body() as CommonResponse?
        if (Util.processDefaultResponse(fragment.context, "post", commonResponse)) {
            // The !! relies on processDefaultResponse returning true only for a non-null response.
            ToastUtils.showStyledToast(
                fragment.context,
                R.drawable.ic_toast_delete_outline,
                R.color.success_toast_bg,
                commonResponse!!.message,
                Toast.LENGTH_SHORT
            )
            // The local copy is removed only after the server has confirmed, so a rejected delete
            // leaves the stored list unchanged.
            AdminRepository.getInstance().deleteAppAccount2(fragment.context, appAccount)
        } else {
            ToastUtils.showStyledToast(
                fragment.context,
                R.drawable.ic_toast_delete_outline,
                R.color.error_container_color,
                commonResponse?.message.orEmpty(),
                Toast.LENGTH_SHORT
            )
        }
    }
}
