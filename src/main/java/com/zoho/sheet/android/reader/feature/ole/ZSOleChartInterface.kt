package com.zoho.sheet.android.reader.feature.ole

import android.webkit.JavascriptInterface

/**
 * The object a chart's web view exposes to its page as "Android": the page posts back once it is
 * ready, and the chart view then runs the scripts that render the chart.
 */
class ZSOleChartInterface(private val onPostMessage: () -> Unit) {
    @JavascriptInterface
    fun postMessage(message: String?) {
        onPostMessage()
    }
}
