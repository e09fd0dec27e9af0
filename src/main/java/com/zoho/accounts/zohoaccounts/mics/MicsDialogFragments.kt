/*
 * Shows HTML notification content in a WebView inside a dialog. The payload comes from an
 * activity-scoped MicsViewModel, so the fragment sees the data the activity stored there.
 * onViewCreated binds the view model, sizes the WebView, exposes a JavaScript bridge, loads the
 * HTML and then positions the window. Cancelling the dialog submits feedback for the same
 * promotion and user.
 */
package com.zoho.accounts.zohoaccounts.mics

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.accounts.zohoaccounts.InAppNotificationManager
import com.zoho.accounts.zohoaccounts.LayoutIds
import com.zoho.accounts.zohoaccounts.ResourceIds2

class MicsDialogFragments :DialogFragment() {
    private lateinit var viewModel: MicsViewModel
            /**
             * Maps the payload position to window gravity. "Center" gives CENTER and "Top" gives
             * TOP. Any other value, including null, gives BOTTOM. It must run after viewModel is
             * assigned.
             */
            private fun setAlertPosition() {
                val window = dialog?.window!!
                val layoutParams = window.attributes
                val pos=viewModel.micsPayLoadData.notificationData.position

                if (pos == "Center") {
                    layoutParams.gravity = Gravity.CENTER
                } else if (pos == "Top") {
                    layoutParams.gravity = Gravity.TOP

                } else {
                    layoutParams.gravity = Gravity.BOTTOM
                }
                dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Clears FLAG_DIM_BEHIND so the screen behind the transparent dialog is not
                // darkened.
                layoutParams.flags =
                    layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()

                window.attributes = layoutParams
            }
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Uses the view model assigned in onViewCreated to identify the promotion and user for the
        // feedback.
        InAppNotificationManager.getInstance(requireContext()).submitFeedback(requireContext(),"4",viewModel.micsPayLoadData.promotionId,viewModel.micsPayLoadData.userData)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(LayoutIds.fragment_mics_dialog_fragments, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = requireView().findViewById<WebView>(ResourceIds2.mics_webview)
        // Scoping to requireActivity returns the activity's instance, which holds the already-set
        // payload, instead of a new empty one.
        viewModel=ViewModelProvider(requireActivity()).get(MicsViewModel::class.java)
        val data = viewModel.micsPayLoadData
        val res=resources
        data.setLayoutParamsForWebView(webView,res)
        // Page scripts reach WebAppInterface through the global name "App".
        webView.addJavascriptInterface(WebAppInterface(viewModel.micsPayLoadData, requireActivity(), this, null), "App")
        webView.loadDataWithBaseURL(null, viewModel.micsPayLoadData.notificationData.htmlContent, "text/html", "UTF-8", null)
        setAlertPosition()
    }
}
