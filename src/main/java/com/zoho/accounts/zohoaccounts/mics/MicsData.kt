/*
 * Holds a promotion payload for one user and shows it. A "Popup" banner opens a dialog fragment,
 * which receives this payload through an activity-scoped MicsViewModel. An "Inline" banner renders
 * its HTML in a given WebView. Each display sends a notification feedback call to AccountsHandler
 * with code "2".
 */
package com.zoho.accounts.zohoaccounts.mics

import android.content.res.Resources
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.zoho.accounts.zohoaccounts.AccountsHandler
import com.zoho.accounts.zohoaccounts.UserData

import org.json.JSONObject

class MicsData(response: JSONObject, userData: UserData) {

    var zuid = response.optString("ZUID")
    var promotionId = response.optString("PromotionId")
    private var timeout = response.optString("Timeout")
    private var AboutToExpireIn = response.optString("AboutToExpireIn")
    /**
     * NotificationDetails must hold a JSON object encoded as a string; the JSONObject constructor
     * throws JSONException for an empty or malformed value.
     */
    var notificationData = NotificationData(JSONObject(response.optString("NotificationDetails")))
    var userData = userData


    fun show(activity: AppCompatActivity, view: WebView?, buttonCallback: ButtonCallback?) {

        // The two banner checks are independent; a banner type matching neither, or "Inline" with
        // a null view, shows nothing.
        if (notificationData.bannerType == "Popup") {
            showDialog(activity)
        }
        if(notificationData.bannerType == "Inline" && view != null){
            showInlineBanner(view,activity,buttonCallback)
        }

    }

    private fun showDialog(activity: AppCompatActivity) {
        val micsDialogFragments = MicsDialogFragments()
        val model = ViewModelProvider(activity).get(MicsViewModel::class.java)
        // The payload is placed in the ViewModel before the fragment is shown, so that the dialog
        // can read it from the same activity scope.
        model.micsPayLoadData = this
        micsDialogFragments.show(activity.supportFragmentManager, "")
        AccountsHandler.getInstance(activity).sendFeedbackForNotification(activity,"2",promotionId,userData)
    }

    private fun showInlineBanner(view: WebView, activity: AppCompatActivity,buttonCallback: ButtonCallback?){
        setWebView(view,activity,buttonCallback)
        AccountsHandler.getInstance(activity).sendFeedbackForNotification(activity,"2",promotionId,userData)
    }

    private fun setWebView(webView: WebView, activity: AppCompatActivity, buttonCallback: ButtonCallback?){

        val resources: Resources = activity.resources
        setLayoutParamsForWebView(webView,resources)
        // The interface is exposed to page scripts as "App"; it needs JavaScript, which
        // setLayoutParamsForWebView turns on before this call.
        webView.addJavascriptInterface(WebAppInterface(this,activity,null, buttonCallback), "App")
        // A null base URL loads the HTML with no origin for relative links.
        webView.loadDataWithBaseURL(null, notificationData.htmlContent,"text/html", "UTF-8", null);

    }

    // Width and height of the notification are percentages of the screen size
    fun setLayoutParamsForWebView(webView: WebView, resources: Resources) {
        // The WebView must already have layout params, and width and height must parse as floats;
        // toFloat throws NumberFormatException on an empty or non-numeric string.
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val width = notificationData.width.toFloat()
        val height = notificationData.height.toFloat()
        val layoutParams = webView.layoutParams
        // For example, height "50" on a 2000-pixel-tall screen gives 2000 × 0.5 = 1000 pixels; the
        // result is truncated toward zero.
        layoutParams.height = (screenHeight * (height / 100)).toInt()
        layoutParams.width = (screenWidth * (width / 100)).toInt()
        val webSettings: WebSettings = webView.settings
        webSettings.textSize = WebSettings.TextSize.SMALLER
        webSettings.javaScriptEnabled = true
    }


}
