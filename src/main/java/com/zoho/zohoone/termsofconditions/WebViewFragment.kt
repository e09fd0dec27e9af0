/*
 * Shows a loader while its WebView fetches a page. The page address is built from a base URL
 * cached in shared preferences. The callingClass argument selects privacy.html or terms.html.
 * newInstance is how that argument gets in, because the getter reads it from the fragment's
 * arguments.
 */
package com.zoho.zohoone.termsofconditions

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper
import com.zoho.zohoone.R

/**
 * The privacy policy ("PRIVACY_POLICY") or terms of service ("TERMS_OF_SERVICE") page of the
 * settings screen, loaded in a WebView from the base URL that TermsOfConditionsFragment also uses
 * (stored under "zoho_url", transformed for the signed-in data centre on first use).
 */
class WebViewFragment : Fragment() {

    /**
     * This is read from the arguments on each access. It is null when there are no arguments, and
     * that case loads the terms page.
     */
    val callingClass: String?
        get() = arguments?.getString(CALLING_CLASS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loader = view.findViewById<View>(R.id.loading)
        val webView = view.findViewById<WebView>(R.id.web_view)
        // Page start and finish events show and hide the loader, so the loader also reappears for
        // each navigation inside the WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loader.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                loader.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        // The base is computed only when nothing usable is stored (null or empty). The result is
        // saved, so later openings reuse it unchanged.
        var base = SharedPreferenceHelper.getString(context, "zoho_url")
        if (base.isNullOrEmpty()) {
            base = IAMOAuth2SDK.getInstance(context).transformURL("https://www.vendor.example/")
            SharedPreferenceHelper.setPref(context, "zoho_url", base)
        }
        // The page name is appended directly, so this relies on the base ending with a slash. For
        // example, "PRIVACY_POLICY" gives base + "privacy.html", while "TERMS_OF_SERVICE", null or
        // any other value gives base + "terms.html".
        webView.loadUrl(base + if ("PRIVACY_POLICY" == callingClass) "privacy.html" else "terms.html")
    }

    companion object {
        private const val CALLING_CLASS = "callingClass"

        /**
         * Keeping the value in the arguments Bundle lets it survive the framework recreating the
         * fragment.
         */
        @JvmStatic
        fun newInstance(callingClass: String?): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply { putString(CALLING_CLASS, callingClass) }
        }
    }
}
