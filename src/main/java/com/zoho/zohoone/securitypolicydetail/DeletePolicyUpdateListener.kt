/*
 * Handles the result of a delete request made from the security policy detail screen. Each result
 * logs a success or failure analytics event and shows a toast. On success, tablets tell the parent
 * SecurityPolicyFragment to remove the policy in place. Phones instead send the policy back to the
 * launching activity as JSON with result code 101 and close the screen.
 */
package com.zoho.zohoone.securitypolicydetail

import com.google.gson.Gson
import com.zoho.apptics.analytics.ZAEvents
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.R
import com.zoho.zohoone.securitypolicy.SecurityPolicyFragment
import com.zoho.zohoone.utils.Analytics
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment

/**
 * Handles the result of deleting a security policy.
 */
class DeletePolicyUpdateListener(private val fragment: SecurityPolicyDetailFragment) : SecurityPolicyDetailViewModel.UpdateObjectListener {

    override fun onUpdateResponse(status: Boolean, message: String) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (status) {
            Analytics.addZAnalyticsEvent(ZAEvents.security_policy_detail.security_policy_delete_success)
            CustomToast.showCustomToast(fragment.context, R.drawable.toast_smile, R.color.success_toast_bg, fragment.getString(R.string.common_zo_securityPolicy_deleted),
                0)

            // On tablets the detail fragment is expected to be nested in SecurityPolicyFragment;
            // the cast throws if it has any other parent.
            if (ZohoOneUtils.isTablet(fragment.context)) {
                (fragment.parentFragment as SecurityPolicyFragment).deleteSecurityPolicy(fragment.getSecurityPolicyDetailViewModel()!!.getSecurityPolicy()!!)
            } else {
                // Reuses the activity's incoming intent as the result intent, so its original
                // extras go back to the caller along with the policy.
                val intent = fragment.activity!!.intent
                intent.putExtra(" security_policy", Gson().toJson(fragment.getSecurityPolicyDetailViewModel()!!.getSecurityPolicy()))
                fragment.activity!!.setResult(101, intent)
                fragment.activity!!.finish()
            }
        } else {
            Analytics.addZAnalyticsEvent(ZAEvents.security_policy_detail.security_policy_delete_failure)
            // A failure with an empty message falls back to the generic "something went wrong"
            // text.
            if (message.isEmpty()) {
                CustomToast.showCustomToast(fragment.context, R.drawable.toast_sad, R.color.error_container_color, fragment.getString(R.string.common_zo_something_went_wrong)
                    , 0)
            } else {
                CustomToast.showCustomToast(fragment.context, R.drawable.toast_sad, R.color.error_container_color, message, 0)
            }

        }
    }
}
