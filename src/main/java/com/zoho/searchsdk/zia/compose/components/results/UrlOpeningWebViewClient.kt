package com.zoho.searchsdk.zia.compose.components.results

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Hands link navigations to [onUrlOpen] instead of loading them inside the WebView.
 */
internal class UrlOpeningWebViewClient(
    private val onUrlOpen: (String) -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url?.toString()
        if (!url.isNullOrBlank()) {
            onUrlOpen(url)
        }
        // Returning true keeps every navigation out of the WebView, even null or blank URLs, which
        // are dropped.
        return true
    }
}
