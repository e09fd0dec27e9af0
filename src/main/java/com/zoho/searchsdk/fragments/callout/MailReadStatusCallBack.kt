package com.zoho.searchsdk.fragments.callout

import android.widget.Toast
import com.zoho.search.android.client.networks.NetworkRequestCallBack
import com.zoho.searchsdk.R
import com.zoho.searchsdk.cache.SearchResultsHolder
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel
import network.ErrorDetails
import org.json.JSONException
import org.json.JSONObject

/**
 * Answer to marking the mail of the open preview read (status true) or unread. On a "SUCCESS"
 * reply the mail's result and preview models take the new state (their read-status observers
 * restyle the preview) and the menu is rebuilt; otherwise the user is told it failed.
 */
class MailReadStatusCallBack(private val status: Boolean, private val fragment: MailCalloutFragment) : NetworkRequestCallBack {

    override fun onSuccess(response: String) {
        val success = try {
            JSONObject(response).optString("status") == "SUCCESS"
        } catch (e: JSONException) {
            false
        }
        val activity = fragment.activity ?: return
        activity.runOnUiThread {
            if (!success) {
                showFailure()
                return@runOnUiThread
            }
            val resultViewModel = SearchResultsHolder.getInstance().currentResultViewModel
            if (resultViewModel is MailResultViewModel) {
                resultViewModel.setMailUnReadStatus(status)
                resultViewModel.updateReadStatus(status)
            }
            val calloutViewModel = SearchResultsHolder.getInstance().currentCalloutViewModel
            if (calloutViewModel is MailCalloutViewModel) {
                calloutViewModel.updateReadStatus(status)
            }
            activity.invalidateOptionsMenu()
        }
    }

    override fun onFailure(errorDetails: ErrorDetails) {
        fragment.activity?.runOnUiThread { showFailure() }
    }

    private fun showFailure() {
        val activity = fragment.activity ?: return
        Toast.makeText(activity, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show()
    }
}
