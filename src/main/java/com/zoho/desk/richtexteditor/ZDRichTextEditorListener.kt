package com.zoho.desk.richtexteditor

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * This class provides the content which are typed or deleted in the editor.
 */
abstract class ZDRichTextEditorListener {

    /**
     * Invoked when the content of editor is changed
     * @param data return the text content of editor
     */
    open fun onContentChanged(data: String) {}

    /**
     * Invoked when the content of editor is submitted.
     * @param data return the text content of editor
     */
    open fun onSubmit(data: String) {}
    open fun onContentLoaded() {}
    open fun setCurrentTextColor(color: Int) {}
    open fun setEnabledBackground(rtFunction: (ZDRtElements) -> Boolean) {}
    open fun onKeyUp(offsetTop: Float) {}
    open fun onMentionClicked(name: String, id: String, type: String) {}
    open fun onAtMentioned(queryString: String?, isVisible: Boolean) {}
    open fun cursorPoint(offsetTop: Float, offsetBottom: Float) {}

    /**
     * Returning null lets the WebView load the request itself. Overrides can return their own
     * response instead, and may use the token passed by the editor.
     */
    open fun shouldInterceptRequest(request: WebResourceRequest, token: String? = null): WebResourceResponse? {
        return null
    }

}
