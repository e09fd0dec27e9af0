/*
 * Shows an HTML or plain-text snippet inside a styled card by embedding an Android WebView through
 * AndroidView. The factory configures the WebView and attaches a UrlOpeningWebViewClient that
 * forwards link taps to onUrlOpen. The update block then loads the content, first escaping any
 * text that does not look like markup and wrapping it in a pre block.
 */
package com.zoho.searchsdk.zia.compose.components.results

import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Card that renders an HTML snippet inside a [WebView].
 *
 * Content that does not start with `<` is wrapped in a `<pre>` block.
 *
 * @param htmlContent HTML string to display.
 */
@Composable
fun ZiaAnalyticalCard(
    htmlContent: String,
    modifier: Modifier = Modifier,
    onUrlOpen: (String) -> Unit = {}
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF7F7F7)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The factory builds the WebView, and update loads the content once the view exists and
        // again on later recompositions.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // Overview mode together with a wide viewport scales the page to fit the card
                    // width.
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.builtInZoomControls = false
                    settings.displayZoomControls = false
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    // Link taps go to onUrlOpen, so the snippet stays loaded in the card.
                    webViewClient = UrlOpeningWebViewClient(onUrlOpen)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp, max = 400.dp)
                .padding(4.dp),
            update = { webView ->
                val html = if (!htmlContent.trimStart().startsWith("<")) {
                    "<html><body><pre>${TextUtils.htmlEncode(htmlContent)}</pre></body></html>"
                } else {
                    // Only the first non-whitespace character decides the case: "  <table>" is
                    // loaded unchanged, while "a < b" becomes "a &lt; b" inside a pre block.
                    htmlContent
                }
                webView.loadDataWithBaseURL(
                    null, html, "text/html", "UTF-8", null
                )
            }
        )
    }
}
